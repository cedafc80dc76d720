/*
 * Gson-mapped footer holding one text value from the JSON key text.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Footer(
  @SerializedName("text") val text: String
)
