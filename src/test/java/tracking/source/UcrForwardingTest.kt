/*
 * ForwardingApp is the Robolectric application. It implements HasAndroidInjector by giving any
 * TrackerForwardingService it injects its own UcrDispatcher. sendFromOtherProcess creates the
 * service from ForwardingIntentFactory's intent and wraps the binder from onBind in a Messenger.
 * It then sends a message whose Bundle has been written to and read back from a Parcel, and idles
 * the main looper so the message is handled. The tests check that badly formed messages give the
 * tracker nothing and that a service that was never created returns no binder.
 */
package tracking.source

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import app.events.EventBuilders
import app.events.UcrEvent
import com.anchorfree.ucrtracking.TrackerForwardingService
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app as the forwarding service sees it: it injects the process's dispatcher. */
class ForwardingApp : Application(), HasAndroidInjector {
    val ucr = UcrDispatcher()

    override fun androidInjector(): AndroidInjector<Any> =
        AndroidInjector { (it as TrackerForwardingService).ucr = ucr }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ForwardingApp::class)
class UcrForwardingTest {
    private val app = RuntimeEnvironment.getApplication() as ForwardingApp

    /** What another process does: bind the service by ForwardingIntentFactory's intent and send a message. */
    private fun sendFromOtherProcess(what: Int, data: Bundle) {
        val intent = ForwardingIntentFactory().getIntent(app)
        val service = Robolectric.buildService(TrackerForwardingService::class.java, intent).create().get()
        val messenger = Messenger(service.onBind(intent))
        // crossing the process boundary: the bundle travels as a parcel
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // The position is reset to the start so that createFromParcel reads what writeToParcel
        // just wrote.
        parcel.setDataPosition(0)
        val received = Bundle.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        messenger.send(Message.obtain(null, what).apply { this.data = received })
        // Runs the queued message on the main looper before the caller checks the tracker.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun messagesWithoutAnEventOrOfAnotherKindAreIgnored() {
        val tracker = RecordingTracker()
        // Trackers are set directly on the injected dispatcher, so UcrInitializer plays no part
        // here.
        app.ucr.initTrackers(setOf(tracker))

        // The first message has what 1 and an empty bundle. The next one has what 2 and an event
        // under "ucr_event". The tracker must receive neither.
        sendFromOtherProcess(1, Bundle())
        sendFromOtherProcess(2, Bundle().apply {
            putParcelable("ucr_event", EventBuilders.buildUiClickEventWithDefaults("a", "b"))
        })

        // A short wait lets any asynchronous tracking show up before the test asserts that there
        // was none.
        Thread.sleep(200)
        assertEquals(0, tracker.events.size)
    }

    @Test
    fun serviceGivesNoBinderBeforeItIsCreated() {
        // The service is built with its constructor alone, without Robolectric's create(), so it
        // has no injected dispatcher when onBind is called.
        assertNull(TrackerForwardingService().onBind(ForwardingIntentFactory().getIntent(app)))
    }
}
