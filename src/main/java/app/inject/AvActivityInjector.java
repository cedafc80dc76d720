/*
 * Builds a fresh AvActivityComponent for each AvActivity passed to create, binding it to the
 * shared AppComponent.
 */
package app.inject;

import com.anchorfree.ultraav.ui.AvActivity;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class AvActivityInjector implements SubcomponentFactory {
    public final AppComponent component;

    public AvActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object screen) {
        // The cast comes first, so a wrong type throws ClassCastException; the null check then
        // rejects a null screen.
        final AvActivity reactor = (AvActivity) screen;
        Objects.requireNonNull(reactor);
        return new AvActivityComponent(component, reactor);
    }
}
