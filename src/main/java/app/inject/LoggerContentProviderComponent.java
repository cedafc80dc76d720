/*
 * Injects a LoggerContentProvider by giving it the application component's permissionsProvider as
 * its user-logs tree. inject(Object) casts its argument and delegates.
 */
package app.inject;

import app.filelogger.LoggerInjector;
import com.anchorfree.filelogger.LoggerContentProvider;
import dagger.android.AndroidInjector;

public final class LoggerContentProviderComponent implements AndroidInjector {
    public final AppComponent component;

    public LoggerContentProviderComponent(AppComponent component) {
        this.component = component;
    }

    private LoggerContentProvider injectLoggerContentProvider(LoggerContentProvider loggerContentProvider) {
        // Passes the provider object itself, not a value obtained with get().
        LoggerInjector.injectUserLogsTree(loggerContentProvider, this.component.permissionsProvider);
        return loggerContentProvider;
    }

    @Override
    public void inject(Object obj) {
        // ClassCastException for any object other than a LoggerContentProvider.
        injectLoggerContentProvider((LoggerContentProvider) obj);
    }
}
