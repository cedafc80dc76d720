/*
 * Extends ConfigObservable with getters and setters for debug overrides: a date, two hashes, HTTP
 * headers, a privacy policy version, trial timings and a country code. The header map is declared
 * non-null, and setDebugDate pairs a boxed Long with a non-null device name.
 */
package app.debugconfig;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface DebugConfig2 extends ConfigObservable {
    Long getDebugDateMs();

    String getDebugHash();

    String getDebugAdsConsentHash();

    @NotNull
    Map<String, String> getDebugHttpHeaders();

    Integer getDebugPrivacyPolicyVersion();

    Long getDebugReverseTrialShowDate();

    Long getDebugRepeatedTrialTimeDelay();

    String getDebugCountryCode();

    void setDebugDate(Long date, @NotNull String deviceName);

    void setDebugHash(@NotNull String hash);

    void setDebugAdsConsentHash(@NotNull String hash);

    @Override
    @NotNull
    Observable<Boolean> observeUseDebugEmbeddedConfig();
}
