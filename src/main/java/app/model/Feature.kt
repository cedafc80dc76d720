/*
 * Describes a named feature whose string value is tagged with a FieldType; Gson reads all three
 * from same-named keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Feature(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: FieldType,
    @SerializedName("value")
    val value: String,
)
