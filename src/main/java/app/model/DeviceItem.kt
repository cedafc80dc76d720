/*
 * Gson-mapped entry for one device, with the brand read from "make", the current-device flag from
 * "this_device", and last sign-in kept as a raw Long.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DeviceItem(
    @SerializedName("platform")
    val platform: Platform,
    @SerializedName("hash")
    val hash: String,
    @SerializedName("this_device")
    val isCurrentDevice: Boolean,
    @SerializedName("model")
    val model: String,
    @SerializedName("make")
    val brand: String,
    @SerializedName("last_sign_in")
    val lastSignIn: Long,
    @SerializedName("country")
    val country: String,
)
