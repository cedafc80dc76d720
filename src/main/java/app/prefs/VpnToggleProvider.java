/*
 * Streams a Boolean for the VPN-on toggle. Companion exposes the fallback provider.
 */
package app.prefs;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface VpnToggleProvider {
  @NotNull
  VpnToggleDefaults Companion = VpnToggleDefaults.INSTANCE;

  @NotNull
  Observable<Boolean> observeVpnOnToggle();
}
