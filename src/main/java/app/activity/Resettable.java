/*
 * Something that returns to its initial state through a Completable reset.
 */
package app.activity;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface Resettable {
  @NotNull
  Completable reset();
}
