/*
 * Maps each close click to the repository completable that marks the authorization flow shown; the
 * event's fields are not read.
 */
package app.auth.rx

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class CloseClickedFlowMapper(private val viewModel: SignInViewModel) :
        Function<CloseClickedUiEvent, CompletableSource> {
    override fun apply(it: CloseClickedUiEvent): CompletableSource {
        return viewModel.authControllerRepository.setAuthorizationFlowShown()
    }

}
