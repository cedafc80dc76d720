package adapter;

import app.ui.ListItem;

import org.jetbrains.annotations.NotNull;

/**
 * getId must not return null; getStableId is a separate numeric key.
 */
public interface AdapterItem extends ListItem {

    long getStableId();

    @NotNull
    Object getId();
}
