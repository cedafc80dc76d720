/*
 * Starts a login for each sign-in click and exposes its progress as an ActionStatus stream.
 */
package app.auth.rx

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import app.auth.LoginUseCaseImpl
import app.rx.asActionStatusObservable
import resultstate.ActionStatus

class LoginMapper(private val viewModel: SignInViewModel) :
        Function<SignInClickedUiEvent, ObservableSource<out ActionStatus>> {
    override fun apply(it: SignInClickedUiEvent): ObservableSource<out ActionStatus> {
        // The view model's loginUseCase must be a LoginUseCaseImpl, because login is called on
        // that type after the cast.
        return (viewModel.loginUseCase as LoginUseCaseImpl)
                .login(it).asActionStatusObservable()
    }
}
