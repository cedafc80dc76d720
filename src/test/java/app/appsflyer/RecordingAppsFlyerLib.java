/*
 * The SDK methods the app uses record their arguments into public fields and add their name to
 * calls. The other overrides do nothing, or return null or false. Overloads with extra arguments
 * delegate to the basic form, so each call adds one entry whichever overload the app used. The app
 * writes these fields from its own threads while the tests read them from the test thread.
 */
package app.appsflyer;

import android.content.Context;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test double of the AppsFlyer SDK at the graph's edge (AppsFlyerModule.provideAppsFlyer): it keeps
 * the calls the app makes instead of reaching AppsFlyer's servers.
 */
public class RecordingAppsFlyerLib extends AppsFlyerLib {
    /**
     * Method names in call order; AttributionTest compares this list with the expected start
     * sequence.
     */
    public final List<String> calls = new ArrayList<>();
    public String initKey;
    /**
     * initListener is the listener passed to init and conversionListener the one registered later;
     * they are kept apart.
     */
    public AppsFlyerConversionListener initListener;
    public AppsFlyerConversionListener conversionListener;
    public DeepLinkListener deepLinkListener;
    /**
     * Boxed, so null means setDebugLog was never called.
     */
    public Boolean debugLog;
    public String oneLink;
    public Map<String, Object> additionalData;
    public final List<String> loggedEvents = new ArrayList<>();
    public final List<Map<String, Object>> loggedParams = new ArrayList<>();
    /**
     * volatile, so a test thread polling without the lock sees increments made on the app's
     * threads.
     */
    public volatile int starts;

    /**
     * The recording methods are synchronized so that concurrent calls can't interleave their
     * updates to the lists.
     */
    @Override public synchronized void setDebugLog(boolean a0) { debugLog = a0; calls.add("setDebugLog"); }
    @Override public synchronized void setAppInviteOneLink(String a0) { oneLink = a0; calls.add("setAppInviteOneLink"); }
    @Override public synchronized void setAdditionalData(Map<String, Object> a0) { additionalData = a0; calls.add("setAdditionalData"); }
    /**
     * Returns this so that a chained call on init's result still reaches the double.
     */
    @Override public synchronized AppsFlyerLib init(String a0, AppsFlyerConversionListener a1, Context a2) { initKey = a0; initListener = a1; calls.add("init"); return this; }
    /**
     * Each call adds one to starts and one start entry to calls.
     */
    @Override public synchronized void start(Context a0) { starts++; calls.add("start"); }
    /**
     * Forwards to the one-argument start, taking the same lock again, so it counts as one start.
     */
    @Override public synchronized void start(Context a0, String a1) { start(a0); }
    /**
     * The request listener is dropped and never called back.
     */
    @Override public synchronized void start(Context a0, String a1, AppsFlyerRequestListener a2) { start(a0); }
    /**
     * Adds the name and its map at the same index, so loggedParams[i] belongs to loggedEvents[i].
     */
    @Override public synchronized void logEvent(Context a0, String a1, Map<String, Object> a2) { loggedEvents.add(a1); loggedParams.add(a2); calls.add("logEvent"); }
    /**
     * Forwards to the three-argument logEvent, so the call is recorded once; the listener is never
     * called.
     */
    @Override public synchronized void logEvent(Context a0, String a1, Map<String, Object> a2, AppsFlyerRequestListener a3) { logEvent(a0, a1, a2); }
    @Override public synchronized void registerConversionListener(Context a0, AppsFlyerConversionListener a1) { conversionListener = a1; calls.add("registerConversionListener"); }
    @Override public synchronized void subscribeForDeepLink(DeepLinkListener a0) { deepLinkListener = a0; calls.add("subscribeForDeepLink"); }
    /**
     * The timeout is ignored; only the listener is kept.
     */
    @Override public synchronized void subscribeForDeepLink(DeepLinkListener a0, long a1) { subscribeForDeepLink(a0); }

    // the rest of the SDK: not called by the app
    @Override public void stop(boolean a0, android.content.Context a1) {}
    /**
     * The stubs from here on record nothing, so calling them leaves calls unchanged; those that
     * must return a value return null or false.
     */
    @Override public java.lang.String getSdkVersion() { return null; }
    @Override public void enableTCFDataCollection(boolean a0) {}
    @Override public void onPause(android.content.Context a0) {}
    @Override public void updateServerUninstallToken(android.content.Context a0, java.lang.String a1) {}
    @Override public void setImeiData(java.lang.String a0) {}
    @Override public void setOaidData(java.lang.String a0) {}
    @Override public void setAndroidIdData(java.lang.String a0) {}
    /**
     * The customer user id is not kept.
     */
    @Override public void setCustomerUserId(java.lang.String a0) {}
    @Override public void setPhoneNumber(java.lang.String a0) {}
    /**
     * No wait takes place, so start is not held back by this.
     */
    @Override public void waitForCustomerUserId(boolean a0) {}
    @Override public void setCustomerIdAndLogSession(java.lang.String a0, android.content.Context a1) {}
    @Override public java.lang.String getOutOfStore(android.content.Context a0) { return null; }
    @Override public void setOutOfStore(java.lang.String a0) {}
    @Override public void sendPushNotificationData(android.app.Activity a0) {}
    @Override public void setUserEmails(java.lang.String... a0) {}
    @Override public void setUserEmails(com.appsflyer.AppsFlyerProperties.EmailsCryptType a0, java.lang.String... a1) {}
    @Override public void setCollectAndroidID(boolean a0) {}
    @Override public void setCollectIMEI(boolean a0) {}
    @Override public void setCollectOaid(boolean a0) {}
    @Override public void setResolveDeepLinkURLs(java.lang.String... a0) {}
    @Override public void setOneLinkCustomDomain(java.lang.String... a0) {}
    @Override public void setAppId(java.lang.String a0) {}
    @Override public void setExtension(java.lang.String a0) {}
    @Override public void setIsUpdate(boolean a0) {}
    @Override public void setCurrencyCode(java.lang.String a0) {}
    @Override public void logLocation(android.content.Context a0, double a1, double a2) {}
    @Override public void logSession(android.content.Context a0) {}
    @Override public void sendAdRevenue(android.content.Context a0, java.util.Map<java.lang.String, java.lang.Object> a1) {}
    @Override public void sendAdImpression(android.content.Context a0, java.util.Map<java.lang.String, java.lang.Object> a1) {}
    @Override public void anonymizeUser(boolean a0) {}
    @Override public void enableFacebookDeferredApplinks(boolean a0) {}
    /**
     * conversionListener stays set, so a test can still call it afterwards.
     */
    @Override public void unregisterConversionListener() {}
    @Override public void registerValidatorListener(android.content.Context a0, com.appsflyer.AppsFlyerInAppPurchaseValidatorListener a1) {}
    @Override public void setPreinstallAttribution(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    /**
     * Always reports a store install.
     */
    @Override public boolean isPreInstalledApp(android.content.Context a0) { return false; }
    @Override public java.lang.String getAttributionId(android.content.Context a0) { return null; }
    /**
     * No AppsFlyer id exists in the double.
     */
    @Override public java.lang.String getAppsFlyerUID(android.content.Context a0) { return null; }
    @Override public void validateAndLogInAppPurchase(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.util.Map<java.lang.String, java.lang.String> a6) {}
    /**
     * Always reports the SDK as running.
     */
    @Override public boolean isStopped() { return false; }
    @Override public void setMinTimeBetweenSessions(int a0) {}
    @Override public void setLogLevel(com.appsflyer.AFLogger.LogLevel a0) {}
    @Override public void setHost(java.lang.String a0, java.lang.String a1) {}
    @Override public java.lang.String getHostName() { return null; }
    @Override public java.lang.String getHostPrefix() { return null; }
    @Override public void performOnAppAttribution(android.content.Context a0, java.net.URI a1) {}
    @Override public void setSharingFilter(java.lang.String... a0) {}
    @Override public void setSharingFilterForAllPartners() {}
    @Override public void appendParametersToDeepLinkingURL(java.lang.String a0, java.util.Map<java.lang.String, java.lang.String> a1) {}
    /**
     * The intent is not read and deepLinkListener is not called; deep links reach the app only
     * when a test calls the listener.
     */
    @Override public void performOnDeepLinking(android.content.Intent a0, android.content.Context a1) {}
    @Override public void addPushNotificationDeepLinkPath(java.lang.String... a0) {}
    @Override public void setPartnerData(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Object> a1) {}
    @Override public void setDisableAdvertisingIdentifiers(boolean a0) {}
    @Override public void setDisableNetworkData(boolean a0) {}
    @Override public void setSharingFilterForPartners(java.lang.String... a0) {}
    @Override public void sendPurchaseData(android.content.Context a0, java.util.Map<java.lang.String, java.lang.Object> a1, com.appsflyer.PurchaseHandler.PurchaseValidationCallback a2) {}
    @Override public void sendInAppPurchaseData(android.content.Context a0, java.util.Map<java.lang.String, java.lang.Object> a1, com.appsflyer.PurchaseHandler.PurchaseValidationCallback a2) {}
    @Override public void setPluginInfo(com.appsflyer.internal.platform_extension.PluginInfo a0) {}
    /**
     * Consent is not stored.
     */
    @Override public void setConsentData(com.appsflyer.AppsFlyerConsent a0) {}
}
