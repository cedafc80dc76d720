/*
 * Starts one BackendStandIn server for the whole class and passes its address to the app through a
 * system property, then runs the SignedAvApp application under Robolectric. The test subscribes
 * three times to the change stream of the user account repository taken from AppGraph. The first
 * subscription must write a future timestamp under the USER type's registry id in the "talnevan"
 * preferences and call "status" at least once. The second must not call it while that mark is
 * still ahead. The third comes after the mark is moved into the past and must cause exactly one
 * more call.
 */
package talnevan

import android.content.Context
import android.os.Looper
import app.config2.ServiceAddresses
import app.data.AppGraph
import app.features.UserAccountRepository
import com.anchorfree.ultraav.AvApp
import com.anchorfree.ultraav.SignedAvApp
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** The started app's user data type (the user repository's USER talnevan) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedAvApp::class)
class TalnevanFromStartTest {

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStandIn.start()
            System.setProperty(ServiceAddresses.API_PROPERTY, backend.address())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.close()
            // The property is cleared so that later test classes in the same JVM do not pick up a
            // closed server's address.
            System.clearProperty(ServiceAddresses.API_PROPERTY)
        }
    }

    /**
     * Counts every "status" entry the server has recorded since it started, so the test reads it
     * as a running total and compares differences.
     */
    private fun statusCalls() = backend.calls().count { it == "status" }

    /**
     * Polls `condition` for up to 30 seconds. Each round moves the main looper ahead by 100 ms of
     * shadow time, so posted and delayed main-thread work runs. It then sleeps 20 ms of real time
     * so that background work can progress. After the deadline it fails with the message `what`.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (!condition()) {
            assertTrue(what, System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun theUserRefreshesIsMarkedAndWaitsForItsInterval() {
        val app = RuntimeEnvironment.getApplication() as AvApp
        val account = AppGraph.of(app).protectionStatusProvider.get() as UserAccountRepository
        val marks = app.getSharedPreferences("talnevan", Context.MODE_PRIVATE)
        val key = TalnevanType.USER.registryId

        account.observeChanges().subscribe()
        // Long.MIN_VALUE is the default, so a missing mark never passes. A mark later than now
        // means a refresh was recorded with its next allowed time.
        waitFor("refresh marked") { marks.getLong(key, Long.MIN_VALUE) > System.currentTimeMillis() }
        val loads = statusCalls()
        assertTrue(loads >= 1)

        account.observeChanges().subscribe()
        // Only a fixed wait can show that nothing happened: a load started by the second
        // subscription would have raised the count by the time this assertion runs.
        Thread.sleep(500)
        assertEquals(loads, statusCalls())

        // Once its interval has passed, the next observer reloads.
        marks.edit().putLong(key, System.currentTimeMillis() - 1).commit()
        // The mark was moved one millisecond into the past with commit(), which writes
        // synchronously, so this subscription already finds the interval over.
        account.observeChanges().subscribe()
        // The count must be exactly one more than before: a second extra load would keep this
        // condition false and end in a timeout.
        waitFor("reloaded") { statusCalls() == loads + 1 }
    }
}
