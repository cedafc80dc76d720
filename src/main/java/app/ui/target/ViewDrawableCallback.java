/*
 * Extends DrawableCallback with a non-null View accessor and redeclares the three drawable hooks
 * unchanged, so implementers also expose the view they act on.
 */
package app.ui.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewDrawableCallback extends DrawableCallback {
  @NotNull
  View getView();

  @Override
  void onStart(Drawable placeholder);

  @Override
  void onError(Drawable error);

  @Override
  void onSuccess(@NotNull Drawable result);
}
