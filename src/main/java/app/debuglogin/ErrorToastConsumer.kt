/*
 * Shows each pipeline error as a toast reading "Error: " plus its message; a missing message shows
 * as null.
 */
package app.debuglogin

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorToastConsumer(private val receiver: DebugLoginReceiver) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        "Error: ${error.message}".also {
            receiver.showToast(it)
        }
    }
}
