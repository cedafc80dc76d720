/*
 * Packs four values unchanged into one ObservableProperties. As an RxJava Function4, its sources
 * must be given in this order: user properties, VPN flag, tracking source, auto-protect state.
 */
package app.di2

import io.reactivex.rxjava3.functions.Function4
import java.util.Optional
import tracking.source.CdmsSource

object ObservablePropertiesCombiner
    : Function4<UserProperties, Boolean, CdmsSource, Optional<app.features.AutoProtectState>, ObservableProperties> {
    override fun apply(
        userProperties: UserProperties,
        isVpnOn: Boolean,
        sdTrackingSource: CdmsSource,
        autoProtectState: Optional<app.features.AutoProtectState>
    ): ObservableProperties {
        return ObservableProperties(userProperties, isVpnOn, sdTrackingSource, autoProtectState)
    }
}
