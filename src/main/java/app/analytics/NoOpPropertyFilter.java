/*
 * Filter that keeps no names: updateAllowedNames and clearAllowedNames do nothing, and only the
 * connector is held, which EventListener reads directly for every kind other than 0.
 */
package app.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import java.util.Set;

public final class NoOpPropertyFilter implements UserPropertyFilter {
    public AnalyticsConnectorListener connector;

    @Override // app.analytics.UserPropertyFilter
    public final void updateAllowedNames(Set<String> set) {
    }

    @Override // app.analytics.UserPropertyFilter
    public final AnalyticsConnectorListener getConnector() {
        return this.connector;
    }

    @Override // app.analytics.UserPropertyFilter
    public final void clearAllowedNames() {
    }
}
