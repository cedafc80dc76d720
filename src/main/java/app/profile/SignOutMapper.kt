/*
 * Turns each sign-out click into the status stream of a logOut call on the transformer's account
 * repository, so each click starts its own logout.
 */
package app.profile

import app.rx.asActionStatusObservable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import resultstate.ActionStatus

class SignOutMapper(val transformer: ProfileTransformer) :
  Function<SignOutClickedUiEvent, ObservableSource<out ActionStatus>> {
  override fun apply(it: SignOutClickedUiEvent): ObservableSource<out ActionStatus> {
    return transformer.userAccountRepository.logOut().asActionStatusObservable()
  }
}
