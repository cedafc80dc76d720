/*
 * Gson-mapped popup window bounds in seconds, with millisecond views derived by multiplying by
 * 1000.
 */
package com.anchorfree.hermes.data.dto

import com.google.gson.annotations.SerializedName

data class PrivacyPolicyUpdate(
    @SerializedName("enable_popup_timestamp")
    val showFrom: Long = 0,
    @SerializedName("policy_effective_timestamp")
    val showUntil: Long = 0
) {

    /**
     * For example, showFrom 5 yields 5000 ms.
     */
    val showFromMs
        get() = showFrom * 1000
    val showUntilMs
        get() = showUntil * 1000
}
