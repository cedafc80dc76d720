/*
 * Title-and-text heading bound to the "title" and "text" JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Header2(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String
) {
    /**
     * Prints as Header(title=A, text=B), not Header2(...).
     */
    override fun toString(): String = "Header(title=$title, text=$text)"
}
