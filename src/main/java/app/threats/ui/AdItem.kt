/*
 * List entry that carries a native ad's view holder for display.
 */
package app.threats.ui

import app.savedstate2.NativeAdViewHolder

data class AdItem(override val id: Any, var nativeAdViewHolder: NativeAdViewHolder) : ThreatListItem()
