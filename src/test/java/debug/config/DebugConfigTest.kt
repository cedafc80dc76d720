/*
 * Tests DebugConfigManager over a real debug_preferences file and a handler on the main looper.
 * Setting a debug hash stores it, shows a toast and schedules a restart 2 seconds later. An empty
 * hash removes the stored key. With no overrides, the country code is null and the cookie jar
 * built on the manager adds no cookies.
 */
package debug.config

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.android.platform.AppFileHelper
import app.prefs2.SharedPrefsStorage
import app.rx.DefaultThreadSchedulers
import com.squareup.moshi.Moshi
import debug.cookies.DebugCookieJar
import java.time.Duration
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugConfigTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("debug_preferences", Context.MODE_PRIVATE)
    private val manager = DebugConfigManager(
        app, SharedPrefsStorage(prefs, DefaultThreadSchedulers()), Handler(Looper.getMainLooper()),
        Moshi.Builder().build(), AppFileHelper(app)
    )
    /**
     * The key the manager stores the hash under, read back directly by the tests.
     */
    private val hashKey = "com.anchorfree.debugpreferenceconfig.DebugPreferences.KEY_DEBUG_HASH"

    @Test
    fun settingTheDebugHashStoresItAndRestartsTheAppTwoSecondsAfterItsMessage() {
        val looper = shadowOf(Looper.getMainLooper())

        manager.setDebugHash("TSX-0123456789")

        // Read right after the call without idling the looper, so the hash is stored
        // synchronously.
        assertEquals("TSX-0123456789", prefs.getString(hashKey, null))
        assertEquals("Debug hash set to `TSX-0123456789`. Restarting app in 2 seconds.", ShadowToast.getTextOfLatestToast())
        // the restart (a new task for the launcher activity, then the process exits) waits 2 s
        looper.idleFor(Duration.ofMillis(1999))
        // After 1999 of the 2000 ms the restart task is still queued and is the next one due,
        // exactly 1 ms later; the test stops short of running it.
        assertEquals(SystemClock.uptimeMillis() + 1, looper.nextScheduledTaskTime.toMillis())
    }

    @Test
    fun anEmptyHashClearsTheStoredOne() {
        prefs.edit().putString(hashKey, "TSX-0123456789").commit()

        manager.setDebugHash("")

        // The key is removed, not set to an empty value.
        assertFalse(prefs.contains(hashKey))
    }

    @Test
    fun withoutCountryOrDateOverridesTheCookieJarSendsNoCookie() {
        assertNull(manager.getDebugCountryCode())
        // The URL only serves as the target for loadForRequest; no request is made.
        assertTrue(DebugCookieJar(manager).loadForRequest("https://api.example.com/status".toHttpUrl()).isEmpty())
    }
}
