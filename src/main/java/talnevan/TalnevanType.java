/*
 * Enum of refreshable data kinds; each pairs a tag prefix with a RefreshInterval, and the registry
 * id joins the two. Several constants share singleton intervals, while USER_QUICK and
 * WIFI_NETWORKS each build their own CustomInterval.
 */
package talnevan;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public enum TalnevanType {
    CONNECTION_RATING_SURVEY("connection-rating-survey-", DailyInterval.INSTANCE),
    INSTALLED_APPS("installed-apps-", InstalledAppsInterval.INSTANCE),
    USER_DEVICES("user-devices-", ConfigSource.INSTANCE),
    USER("user-", UserInterval.INSTANCE),
    /**
     * 3 and 31 seconds become 3000 ms and 31000 ms, giving the ids user-quick-3000 and
     * wifi-networks-31000.
     */
    USER_QUICK("user-quick-", new CustomInterval(TimeUnit.SECONDS.toMillis(3))),
    WIFI_NETWORKS("wifi-networks-", new CustomInterval(TimeUnit.SECONDS.toMillis(31))),
    ZENDESK_HELP("zendesk-help-", ZendeskHelpInterval.INSTANCE),
    SAFE_BROWSING_LABELS("safe-browsing-labels-", DailyInterval.INSTANCE),
    SAFE_BROWSING_BLACKLIST("safe-browsing-blacklist-", DailyInterval.INSTANCE);
    @NotNull
    private final String tag;
    @NotNull
    private final RefreshInterval interval;

    TalnevanType(String str, RefreshInterval refreshInterval) {
        this.tag = str;
        this.interval = refreshInterval;
    }

    @NotNull
    public final RefreshInterval getInterval() {
        return this.interval;
    }

    @NotNull
    public final String getRegistryId() {
        // Appends the interval in milliseconds to the tag; for example, USER gives user-3600000.
        return this.tag + this.interval.millis;
    }
}
