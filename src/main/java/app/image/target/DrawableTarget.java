/*
 * DrawableCallback bound to a View, also exposing its current Drawable. Only onSuccess declares
 * its drawable non-null; onStart, onError and getDrawable carry no such guarantee.
 */
package app.image.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.target.DrawableCallback;

import org.jetbrains.annotations.NotNull;

public interface DrawableTarget extends DrawableCallback {

    @NotNull
    View getView();

    Drawable getDrawable();

    @Override
    void onError(Drawable drawable);

    @Override
    void onStart(Drawable drawable);

    @Override
    void onSuccess(@NotNull Drawable drawable);
}
