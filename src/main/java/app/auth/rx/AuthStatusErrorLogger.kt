/*
 * Logs each sign-in UI state's auth status t at error level.
 */
package app.auth.rx

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

object AuthStatusErrorLogger : Consumer<SignInUiData> {
    override fun accept(it: SignInUiData) {
        Timber.e(it.authStatus.t)
    }
}
