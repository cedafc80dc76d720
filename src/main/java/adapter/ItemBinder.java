/*
 * Declares the contract for binding list items: binding with or without payloads, exposing the
 * current view binding, and releasing it.
 */
package adapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ItemBinder {

    void release();

    void bindFromAdapter(Object item, @NotNull List<? extends Object> payloads);

    void bindItem(@NotNull androidx.viewbinding.ViewBinding binding, Object item);

    void bindItem(@NotNull androidx.viewbinding.ViewBinding binding, Object item, @NotNull List<? extends Object> payloads);

    @NotNull
    androidx.viewbinding.ViewBinding getBinding();
}
