/*
 * Pairs an initialize Completable with the release it inherits from Releasable, redeclared here.
 */
package app.activity;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface Initializable extends Releasable {

  @NotNull
  Completable initialize();

  @Override
  @NotNull
  Completable release();
}
