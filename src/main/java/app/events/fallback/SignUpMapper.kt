/*
 * Turns each sign-up click into the use case's sign-up call, converted to an observable of
 * ActionStatus values for SignUpTransformer's flatMap.
 */
package app.events.fallback

import app.auth.SignUpUseCaseImpl
import app.rx.asActionStatusObservable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import resultstate.ActionStatus

internal class SignUpMapper(
    private val signUpTransformer: SignUpTransformer
) : Function<SignUpClickedUiEvent, ObservableSource<out ActionStatus>> {

    override fun apply(it: SignUpClickedUiEvent): ObservableSource<out ActionStatus> {
        // The cast requires the injected use case to be a SignUpUseCaseImpl, or it throws
        // ClassCastException.
        return (signUpTransformer.signUpUseCase as SignUpUseCaseImpl).signUp(it).asActionStatusObservable()
    }

}
