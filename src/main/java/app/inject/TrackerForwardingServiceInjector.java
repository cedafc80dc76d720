package app.inject;

import com.anchorfree.ucrtracking.TrackerForwardingService;
import dagger.android.AndroidInjector;
import tracking.source.UcrDispatcher;

/**
 * Sets the one injected member of TrackerForwardingService (its base UcrTrackingService's ucr),
 * the application's UcrDispatcher, which the service's messenger forwards tracked events to.
 */
public final class TrackerForwardingServiceInjector implements AndroidInjector {
    public final AppComponent component;

    public TrackerForwardingServiceInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        ((TrackerForwardingService) instance).setUcr((UcrDispatcher) component.ucrProvider.get());
    }
}
