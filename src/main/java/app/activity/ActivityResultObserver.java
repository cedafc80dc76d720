/*
 * Starts an activity with the Intent and request code and yields its result through a Maybe, which
 * may complete empty.
 */
package app.activity;

import android.content.Intent;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;

public interface ActivityResultObserver {

  @NotNull
  Maybe<ActivityResult> observeActivityResult(@NotNull Intent intent, int requestCode);
}
