/*
 * Holds a title, text and footer string, each read by Gson from the JSON key of the same name.
 */
package app.model

import com.google.gson.annotations.SerializedName

@Suppress("MemberVisibilityCanBePrivate")
data class Factoid(
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("footer")
    val footer: String,
)
