/*
 * Builder contract: supply the Application first, then call build to get the app component.
 */
package app.inject;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public interface ComponentBuilder {
    @NotNull
    ComponentBuilder application(@NotNull Application application);

    @NotNull
    AvAppComponent build();
}
