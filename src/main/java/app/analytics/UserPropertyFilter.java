/*
 * Contract for filters that keep a set of allowed names and expose the connector they report to.
 */
package app.analytics;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import java.util.Set;

public interface UserPropertyFilter {
    void updateAllowedNames(Set<String> set);

    AnalyticsConnectorListener getConnector();

    void clearAllowedNames();
}
