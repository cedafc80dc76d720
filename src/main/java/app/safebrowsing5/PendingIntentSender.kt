/*
 * Ignores the item it receives and sends the event's pending intent on every call.
 */
package app.safebrowsing5

import io.reactivex.rxjava3.functions.Consumer

internal class PendingIntentSender(val event: CtaClickEvent) : Consumer<SafeBrowsingPermissionUiData> {
    override fun accept(it: SafeBrowsingPermissionUiData) {
        event.pendingIntent.send()
    }
}
