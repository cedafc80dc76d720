package com.anchorfree.ultraav;

import app.inject.NoOpSafeBrowsingFeatureToggle;
import io.reactivex.rxjava3.core.Observable;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import safebrowsing2.FeaturesRepositoryImpl;

/**
 * Test shadow: the safe-browsing feature toggle that the graph binds (FeaturesRepositoryImpl,
 * Factories.PRIMARY) answering true, as a build with the feature active would. The app keeps its
 * toggle; only tests that name this shadow in their Config see the feature on.
 */
@Implements(FeaturesRepositoryImpl.class)
public class SafeBrowsingFeatureOn {

    @Implementation
    protected Observable<Boolean> isSafeBrowsingFeatureActiveStream() {
        return Observable.just(true);
    }

    /**
     * The settings screen's availability toggle (NoOpSafeBrowsingFeatureToggle, ValidatorsModule)
     * answering true, so that the settings list shows its safe-browsing switch.
     */
    @Implements(NoOpSafeBrowsingFeatureToggle.class)
    public static class InSettings {

        @Implementation
        protected Observable<Boolean> isSafeBrowsingAvailable() {
            return Observable.just(true);
        }
    }
}
