/*
 * Receives tracker messages on the main thread and forwards parcelled UcrEvents to UcrDispatcher;
 * message code 1 carries the event, and other codes go to the default Handler.
 */
package tracking.source

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.events.UcrEvent
import timber.log.Timber

public class UcrMessageHandler (
    private val ucr: UcrDispatcher
) : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        val bundle = msg.data
        // Set so unparcelling can find the UcrEvent class.
        bundle.classLoader = UcrEvent::class.java.classLoader
        Timber.Forest.v("received tracker message: $bundle")

        when(msg.what) {
            1 -> {
                val ucrEvent: UcrEvent? = bundle.getParcelable("ucr_event")
                if (ucrEvent != null) {
                    ucr.trackEvent(ucrEvent)
                }
            }
            else -> {
                super.handleMessage(msg)
            }
        }
    }
}
