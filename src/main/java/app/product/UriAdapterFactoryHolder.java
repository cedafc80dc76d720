/*
 * Instance getter that returns the JsonAdapter.Factory from UriAdapter.getFactory() without
 * creating one itself.
 */
package app.product;

import com.anchorfree.architecture.data.UriAdapter;

import org.jetbrains.annotations.NotNull;

public final class UriAdapterFactoryHolder {
    public UriAdapterFactoryHolder() {
    }

    @NotNull
    public final com.squareup.moshi.JsonAdapter.Factory getFACTORY() {
        return UriAdapter.getFactory();
    }
}
