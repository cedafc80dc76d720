/*
 * Callback for a drawable load with start, error and success hooks; only the success drawable is
 * declared non-null.
 */
package app.ui.target;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

public interface DrawableCallback {
  void onStart(Drawable placeholder);

  void onError(Drawable error);

  void onSuccess(@NotNull Drawable result);
}
