/*
 * Holds a scan's alert count. hasAlerts is true only when that count is above zero.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.Json

data class DWScanResult(
    @Json(name = "alertCount") val alertCount: Int
) {
    val hasAlerts: Boolean
        get() = alertCount > 0
}
