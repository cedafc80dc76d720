/*
 * Mixes synchronous location queries, a varargs country check and a CountryInfo save with an
 * Optional stream of the last known IP country.
 */
package app.features;

import android.location.Location;

import com.google.common.base.Optional;

import io.reactivex.rxjava3.core.Observable;

import app.product.CountryInfo;

import org.jetbrains.annotations.NotNull;

public interface LocationRepository {
    Location getLastKnownLocation();

    @NotNull
    String getIpCountry();

    boolean isUserInCountry(@NotNull String... country);

    void saveLastKnownLocation(@NotNull CountryInfo location);

    @NotNull
    Observable<Optional<String>> lastKnownIpCountryStream();

    void updateLocationData();
}
