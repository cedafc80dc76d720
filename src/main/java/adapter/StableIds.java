/*
 * Returns -1 as the stable id for every adapter item it is given.
 */
package adapter;

import org.jetbrains.annotations.NotNull;

public abstract class StableIds {

    public static long getStableItemId(@NotNull AdapterItem item) {
        return -1L;
    }
}
