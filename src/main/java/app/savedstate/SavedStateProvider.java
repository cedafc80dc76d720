/*
 * Declares one method that returns saved state as a non-null Bundle.
 */
package app.savedstate;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface SavedStateProvider {

    @NotNull
    Bundle saveState();
}
