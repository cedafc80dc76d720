/*
 * Debug-logs each sign-in result status under the start_log tag as it moves through the stream.
 */
package app.auth.rx

import io.reactivex.rxjava3.functions.Consumer

import resultstate.ActionStatus
import timber.log.Timber

object SignInEventLogger : Consumer<ActionStatus> {
    override fun accept(event: ActionStatus) {
        Timber.tag("start_log")
                .d("signInResultStream event => $event")
    }
}
