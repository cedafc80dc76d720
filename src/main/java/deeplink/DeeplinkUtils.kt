/*
 * Reads the placement extra of a deeplink intent, or null if absent.
 */
package deeplink

import android.content.Intent

private const val ACTION_OPEN_INNER = "OPEN_INNER"
private const val PLACEMENT = "placement"

val Intent.deeplinkPlacement: String?
    get() = getStringExtra(PLACEMENT)
