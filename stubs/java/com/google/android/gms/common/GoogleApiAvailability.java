/*
 * Stand-in for GoogleApiAvailability of play-services-base (not served by Maven Central). As the
 * real class does, it extends play-services-basement's GoogleApiAvailabilityLight (served), which
 * does the availability check itself; only getInstance() is added.
 */
package com.google.android.gms.common;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }
}
