package app.inject;

import com.anchorfree.ucrtracking.TrackerForwardingService;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Injector factory of the bound tracking service, entry TrackerForwardingService.class of the
 * component's injector map (SwitchingProvider3 id 6).
 */
public final class TrackerForwardingServiceFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public TrackerForwardingServiceFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        Objects.requireNonNull((TrackerForwardingService) instance);
        return new TrackerForwardingServiceInjector(component);
    }
}
