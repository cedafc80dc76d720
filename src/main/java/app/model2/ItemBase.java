/*
 * Adapter item whose stable id comes from StableIds.getStableItemId; subclasses supply only a
 * non-null getId.
 */
package app.model2;

import adapter.AdapterItem;
import adapter.StableIds;
import org.jetbrains.annotations.NotNull;

public abstract class ItemBase implements AdapterItem {

    @Override
    public final long getStableId() {
        return StableIds.getStableItemId(this);
    }

    @Override
    public abstract @NotNull Object getId();
}
