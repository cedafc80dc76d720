/*
 * Holds the latest combined user, VPN, tracking-source and optional auto-protect values, as built
 * by ObservablePropertiesCombiner.
 */
package app.di2

import java.util.Optional
import tracking.source.CdmsSource

data class ObservableProperties(
    val userProperties: UserProperties,
    val isVpnOn: Boolean,
    val sdTrackingSource: CdmsSource,
    val autoProtectState: Optional<app.features.AutoProtectState>
)
