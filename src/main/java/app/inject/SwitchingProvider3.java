/*
 * Serves as one Provider type for several injector factories and for an Optional-wrapping adapter,
 * with the switchId fixed at construction deciding the branch; get() keeps no cache.
 */
package app.inject;

import javax.inject.Provider;
import java.util.Objects;

/**
 * Each get() builds a new object chosen by switchId. Ids 0 to 4 and 6 build injector factories from an
 * AppComponent. Any other id reads from the wrapped Provider.
 */
public final class SwitchingProvider3 implements Provider {

    /**
     * Holds an AppComponent for the factory ids and a Provider for id 5, and get() casts it
     * according to switchId.
     */
    public final Object delegate;
    public final int switchId;

    public SwitchingProvider3(AppComponent component, int switchId) {
        this.switchId = switchId;
        this.delegate = component;
    }

    public SwitchingProvider3(Provider delegate) {
        // Id 5 sends get() to the default branch, which reads the wrapped Provider.
        this.switchId = 5;
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override
    public final Object get() {
        switch (switchId) {
            case 0:
                return new AvActivityInjector(((AppComponent) delegate).selfComponent);
            case 1:
                return new BlockedActivityFactory(((AppComponent) delegate).selfComponent);
            case 2:
                return new AntivirusScanServiceFactory(((AppComponent) delegate).selfComponent);
            case 3:
                return new LoggerInjectorFactory(((AppComponent) delegate).selfComponent);
            case 4:
                return new SafeBrowsingServiceFactory(((AppComponent) delegate).selfComponent);
            case 6:
                return new TrackerForwardingServiceFactory(((AppComponent) delegate).selfComponent);
            default:
                // Optional.of rejects null, so a wrapped Provider that returns null makes get()
                // throw NullPointerException.
                return com.google.common.base.Optional.of(((Provider) delegate).get());
        }
    }
}
