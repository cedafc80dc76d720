/*
 * Loads BelnoLorData for a VPN partner id and supplies a sign-out attempt id.
 */
package app.belnolor;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface BelnoLorRepository {
    @NotNull
    Single<BelnoLorData> belnoLorPartner(@NotNull String vpnPartnerId);

    @NotNull
    String getSignOutAttemptId();
}
