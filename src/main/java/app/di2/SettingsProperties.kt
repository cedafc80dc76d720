/*
 * Permission flags, VPN toggle state and optional auto-protect settings captured on each
 * dynamic-properties read.
 */
package app.di2

data class SettingsProperties(
    val isSecurityPermissionGranted: Boolean,
    val isUnknownSourcesEnabled: Boolean,
    val isVpnPermissionGranted: Boolean,
    val isVpnToggleOn: Boolean,
    val autoProtectModeProperties: AutoProtectModeProperties?
    )
