package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl, not served). The
 * AppsFlyer SDK's init links its listener to this type; the JVM verifier loads it where ART would
 * not, so it has to exist. Like every licence stand-in here, it always refuses.
 */
public final class AppsFlyerLVL {

    /** The SDK's callback for the licence answer. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence service"));
    }
}
