package app.product;

import android.net.Uri;

import app.ui.ItemModel;

import org.jetbrains.annotations.NotNull;

public interface AppItem extends ItemModel {
    @NotNull
    Uri getIconUri();

    @NotNull
    String getPackageName();

    @NotNull
    String getPath();

    /**
     * Held as a long, so sizes past the int range still fit.
     */
    long getSize();

    @NotNull
    String getTitle();
}
