/*
 * Builds a LoggerContentProviderComponent on request, bound to the application component. The
 * target object is only type-checked.
 */
package app.inject;

import app.filelogger.LogEventFactory;
import com.anchorfree.filelogger.LoggerContentProvider;
import dagger.android.AndroidInjector;

public final class LoggerInjectorFactory implements LogEventFactory {
    public final AppComponent component;

    public LoggerInjectorFactory(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public AndroidInjector create( Object obj) {
        ((LoggerContentProvider) obj).getClass();
        // The cast and getClass() above reject a wrong type or null. Each call returns a new
        // component.
        return new LoggerContentProviderComponent(this.component);
    }
}
