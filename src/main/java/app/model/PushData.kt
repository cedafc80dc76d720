/*
 * Gson model of a push message with its text, action and parameters, and a silent flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PushData(
    @SerializedName(value = "message_id", alternate = ["messageId"])
    val messageId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("action")
    val action: String,
    @SerializedName(value = "action_params", alternate = ["actionParams"])
    val actionParams: String,
    @SerializedName("silent")
    private val isSilent: Boolean
) {
    /**
     * The flag is private and exposed through this function, because a public val named isSilent
     * would generate a getter with the same JVM signature isSilent() and clash.
     */
    fun isSilent() = isSilent
}
