/*
 * Pairs receipt data with its signature, read by Gson from "data" and "sig".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PlayStoreReceipt(
        @field:SerializedName("data") val data: String,
        @field:SerializedName("sig") val sig: String
) : EmptyBase()
