/*
 * Exposes feature toggle values as an Observable stream through a single method.
 */
package app.features2;

import app.featuretoggle.FeatureToggle;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface FeatureToggleStream {

    @NotNull
    Observable<FeatureToggle> featureToggleStream();
}
