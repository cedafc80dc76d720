/*
 * Holds one install referrer result and turns it into an app attribution UcrEvent whose payload is
 * the three fields as a JSON string.
 */
package app.referrer2

import app.events.UcrEvent
import app.events.buildAppAttributionEvent
import org.json.JSONException
import org.json.JSONObject

data class InstallReferrerData(
    val referrerUrl: String,
    val referrerClickTime: Long,
    val appInstallTime: Long,
) {
    @Throws(JSONException::class)
    fun toEvent(): UcrEvent {
        // The keys say seconds because ReferrerStateListener fills these fields from the
        // response's Seconds getters.
        val jo = JSONObject()
        jo.put("install_referrer", referrerUrl)
        jo.put("referrer_click_timestamp_seconds", referrerClickTime)
        jo.put("install_begin_timestamp_seconds", appInstallTime)
        return buildAppAttributionEvent("install_referrer", jo.toString())
    }
}
