/*
 * Checks a sign-in result as an RxJava consumer and aborts the stream whenever the received
 * boolean is false.
 */
package app.auth2;

import com.anchorfree.architecture.usecase.UserNotAuthorizedException;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class AuthorizationCheck implements Consumer {
   public static final AuthorizationCheck INSTANCE = new AuthorizationCheck();

   @Override
   public final void accept(Object value) {
      // Throwing from accept sends the error down the stream. A null item fails unboxing with
      // NullPointerException before the check.
      if (!(Boolean) value) {
         Timber.Forest.w("user is not authorized");
         throw new UserNotAuthorizedException("user is not authorised on sign in check");
      }
   }
}
