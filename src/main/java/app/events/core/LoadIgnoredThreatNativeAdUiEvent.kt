/*
 * Ad-load event that delegates its AdRequest members to ad and adds a refresh interval.
 */
package app.events.core

import ads.AdRequest

data class LoadIgnoredThreatNativeAdUiEvent(
    val ad: AdRequest,
    val refreshInterval: Long
) : AdRequest by ad, DefaultEventBase()
