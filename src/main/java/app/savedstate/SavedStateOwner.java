/*
 * Combines a LifecycleOwner with access to a SavedStateRegistry, redeclaring getLifecycle only to
 * mark its result not null.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import org.jetbrains.annotations.NotNull;

public interface SavedStateOwner extends LifecycleOwner {

    @Override
    @NotNull
    Lifecycle getLifecycle();

    @NotNull
    SavedStateRegistry getSavedStateRegistry();
}
