package app.appearance

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.prefs.AppAppearance
import app.prefs.AppearanceProvider
import app.prefs2.StorageFactory
import app.rx.DefaultThreadSchedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The appearance store (the graph's AppAppearanceDelegate over the user's preferences, which AvApp
 * gets as its AppearanceProvider and init()s at start): a chosen mode is stored and applied to
 * AppCompat at once, and applied again by init() on the next start.
 */
@RunWith(RobolectricTestRunner::class)
// The parts are built by hand here, so a plain Application spares starting the whole graph
@Config(application = Application::class)
class AppAppearanceDelegateTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun delegate() = AppAppearanceDelegate(
        StorageFactory(DefaultThreadSchedulers())
            .createStorage(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    )

    @After
    fun resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun chosenModeIsAppliedAtOnceAndOnTheNextStart() {
        val store = delegate()
        store.init()
        assertEquals(AppAppearance.AUTO, store.appAppearance)

        store.themeMode = AppAppearance.LIGHT
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        store.themeMode = AppAppearance.DARK
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // the next start: a new process, AppCompat back at its default, AvApp calls init()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val nextStart: AppearanceProvider = delegate()
        nextStart.init()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppAppearance.DARK, nextStart.appAppearance)
        nextStart.appAppearanceStream.test().awaitCount(1).assertValue(AppAppearance.DARK)
    }
}
