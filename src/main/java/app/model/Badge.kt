/*
 * Pairs an icon with text; Gson reads both from same-named JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Badge(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("text")
    val text: String,
)
