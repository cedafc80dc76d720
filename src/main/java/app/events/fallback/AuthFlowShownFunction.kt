/*
 * Rx function that turns each close click into the repository's Completable that marks the
 * authorization flow as shown. SignUpTransformer uses it with flatMapCompletable, and the event's
 * fields are not read.
 */
package app.events.fallback

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

internal class AuthFlowShownFunction(
    private val signUpTransformer: SignUpTransformer
) : Function<CloseClickedUiEvent, CompletableSource> {

    override fun apply(it: CloseClickedUiEvent): CompletableSource {
        return signUpTransformer.authControllerRepository.setAuthorizationFlowShown()
    }

}
