/*
 * Something that frees its resources through a Completable release step.
 */
package app.activity;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface Releasable {

  @NotNull
  Completable release();
}
