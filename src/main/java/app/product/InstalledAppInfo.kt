/*
 * Describes one installed app as an AppItem, adding whether it is a system app and its VPN launch
 * and blocking flags.
 */
package app.product

import android.net.Uri

data class InstalledAppInfo(
    override val packageName: String,
    override val title: String,
    override val iconUri: Uri,
    val isVpnConnectedOnLaunch: Boolean,
    val isVpnBlocked: Boolean,
    override val size: Long,
    override val path: String,
    val isSystem: Boolean
) : AppItem
