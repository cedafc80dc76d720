/*
 * Declares one callback method that receives a non-null SavedStateOwner.
 */
package app.savedstate;

import org.jetbrains.annotations.NotNull;

public interface OnRecreatedListener {

    void onRecreated(@NotNull SavedStateOwner savedStateOwner);
}
