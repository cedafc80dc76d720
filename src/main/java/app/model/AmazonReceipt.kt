/*
 * Holds one receipt string that Gson maps from the JSON key "data".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AmazonReceipt(
        @field:SerializedName("data") val data: String
) : EmptyBase()
