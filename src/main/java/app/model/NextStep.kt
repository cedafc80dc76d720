/*
 * Gson model holding a title and a text, both typed non-null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NextStep(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String
)
