package app.model

import json.EntitlementKey

/**
 * Message id and action params also accept camelCase keys.
 */
data class PushData(
    @EntitlementKey(value = "message_id", alternate = ["messageId"])
    val messageId: String,
    @EntitlementKey("title")
    val title: String,
    @EntitlementKey("body")
    val body: String,
    @EntitlementKey("action")
    val action: String,
    @EntitlementKey(value = "action_params", alternate = ["actionParams"])
    val actionParams: String,
    @EntitlementKey("silent")
    private val isSilent: Boolean
) {
    /**
     * The flag is private; callers read it only through this function.
     */
    fun isSilent() = isSilent
}
