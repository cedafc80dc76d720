/*
 * Declares IP-based lookups as RxJava Singles, one emitting location info and one country info.
 */
package app.geo;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

import app.product.CountryInfo;
import app.product.LocationInfo;

public interface IpLocationService {

   @NotNull Single<? extends LocationInfo> getIpInfo();

   @NotNull Single<CountryInfo> getLocationData();
}
