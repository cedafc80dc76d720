/*
 * Pairs a title with text; Gson reads both from same-named JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
)
