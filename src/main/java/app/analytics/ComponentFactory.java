package app.analytics;

import com.google.android.play.core.appupdate.v_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.BlacklistManager;

/**
 * Passes the container unchanged to the registrar's component lambda and returns whatever it
 * builds.
 */
public final class ComponentFactory implements BlacklistManager {
    @Override // components.BlacklistManager
    public final Object create(v_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
