/*
 * Analytics event kinds, each pairing an int id, read through getAdId, with the string sent as its
 * event type.
 */
package app.product;

import org.jetbrains.annotations.NotNull;

public enum AnalyticsEventType {
    MANUAL_CONNECT(13, "manual_connect"),
    MANUAL_DISCONNECT(14, "manual_disconnect"),
    APP_FOREGROUND(16, "app_foreground"),
    APP_OPEN(18, "app_open"),
    /**
     * The string need not match the constant name: NATIVE_AD reports "banner" and REWARDED_AD
     * reports "rewarded_video". The ids also skip values between 13 and 50.
     */
    NATIVE_AD(27, "banner"),
    REWARDED_AD(31, "rewarded_video"),
    VL_SCREEN(41, "vl_screen"),
    CONNECTING(42, "connecting"),
    TIME_WALL_REWARDED_ACTIONS_BANNER(43, "rewarded_actions_screen"),
    CONNECTED(44, "connected"),
    SCAN_END(45, "scan_end"),
    IGNORED_THREATS_SCREEN(46, "ignored_threats"),
    SCANNING(47, "scanning"),
    SCAN_RESULTS_SCREEN(48, "scan_results"),
    APP_LAUNCH(49, "app_launch"),
    DISCONNECTED(50, "disconnected");
    
    private final int adId;
    @NotNull
    private final String eventType;

    AnalyticsEventType(int adId, String eventType) {
        this.adId = adId;
        this.eventType = eventType;
    }

    public final int getAdId() {
        return this.adId;
    }

    @NotNull
    public final String getEventType() {
        return this.eventType;
    }
}
