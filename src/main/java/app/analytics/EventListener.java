/*
 * Forwards measurement events to an AnalyticsConnectorListener, with behaviour chosen by kind.
 * Kind 0 expects an AllowedUserPropertyFilter and reports with code 2, sending the mapped name
 * under "events". Any other kind expects a NoOpPropertyFilter and reports with code 3 the name,
 * timestamp and params, skipping names in ExcludedEvents.NAMES.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.v0_2;
import com.google.android.gms.measurement.internal.z2_2;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener;

public final class EventListener implements OnEventListener {
    public final int kind;
    public final UserPropertyFilter filter;

    /**
     * The filter's class must match kind, since onEvent casts it without checking; a mismatch
     * fails with ClassCastException on the first event that reaches the cast, not here.
     */
    public EventListener(UserPropertyFilter filter, int kind) {
        this.kind = kind;
        this.filter = filter;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        ImmutableSet excludedEvents;
        int kind = this.kind;
        UserPropertyFilter filter = this.filter;
        switch (kind) {
            case 0:
                // Reports only events whose names are in the allowed set.
                AllowedUserPropertyFilter allowedUserPropertyFilter = (AllowedUserPropertyFilter) filter;
                if (allowedUserPropertyFilter.allowedNames.contains(name)) {
                    Bundle bundle2 = new Bundle();
                    excludedEvents = ExcludedEvents.NAMES;
                    // Passes the two z2_2 tables in the opposite order to updateAllowedNames, and
                    // falls back to the raw name when the result is null.
                    String mappedName = v0_2.h(name, z2_2.c, z2_2.a);
                    if (mappedName == null) {
                        mappedName = name;
                    }
                    bundle2.putString("events", mappedName);
                    AnalyticsConnectorListener listener = (AnalyticsConnectorListener) allowedUserPropertyFilter.connector;
                    listener.onMessageTriggered(2, bundle2);
                    break;
                }
                break;
            default:
                // Reports every event with an origin that is not excluded.
                if (origin != null && !ExcludedEvents.NAMES.contains(name)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("name", name);
                    bundle3.putLong("timestampInMillis", timestampMillis);
                    bundle3.putBundle("params", params);
                    AnalyticsConnectorListener listener2 = (AnalyticsConnectorListener) ((NoOpPropertyFilter) filter).connector;
                    listener2.onMessageTriggered(3, bundle3);
                    break;
                }
                break;
        }
    }
}
