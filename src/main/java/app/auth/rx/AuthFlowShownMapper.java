/*
 * Maps each Boolean from an RxJava stream to the completable from the owner's auth controller
 * repository that marks the authorization flow as shown. The Boolean's value is ignored.
 */
package app.auth.rx;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class AuthFlowShownMapper implements Function<Boolean, CompletableSource> {
  public final SignInViewModel owner;

  @NotNull
  public final CompletableSource apply(boolean b) {
    return owner.getAuthControllerRepository().setAuthorizationFlowShown();
  }

  @Override
  public final CompletableSource apply(Boolean object) {
    // Unboxes before delegating, so a null Boolean throws NullPointerException here.
    boolean b = ((Boolean) object).booleanValue();
    return this.apply(b);
  }

  public AuthFlowShownMapper(final SignInViewModel owner) {
    super();
    this.owner = owner;
  }
}
