/*
 * Creates the analytics connector component for a Firebase component container by handing the
 * container to a static method of AnalyticsConnectorRegistrar.
 */
package app.analytics;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class ComponentFactory implements com.google.firebase.components.ComponentFactory {
    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
