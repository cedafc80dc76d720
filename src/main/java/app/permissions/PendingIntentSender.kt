package app.permissions

import io.reactivex.rxjava3.functions.Consumer

/** Once access is granted, sends the event's PendingIntent (back to the app from the settings). */
class PendingIntentSender(private val event: PendingIntentEvent) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        event.intent.send()
    }
}
