package app.testhost

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.activity.BaseViewModel
import app.appearance.AppAppearanceDelegate
import app.deeplink.PlaceholderController
import app.deeplink.SplashController
import app.launch.AppLaunchUiData
import app.splash.PlaceholderData
import app.injection.BaseAvActivity
import app.prefs2.StorageFactory
import app.rx.DefaultThreadSchedulers
import app.screen.BaseView
import app.screen.ViewInjector
import com.anchorfree.ultraav.ui.AvActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import deeplink.DeeplinkHandler
import deeplink.DeeplinkIntentFactory
import java.time.Duration
import javax.inject.Provider
import navargs.NavigationArgs
import org.robolectric.Shadows.shadowOf
import resultstate.SerializableModel
import resultstate.Trackable
import tracking.source.UcrDispatcher

/**
 * Test application for screens on the real host activity (AvActivity, BlockedActivity): it injects
 * the activity (controller injector, deep-link handler and intents), holds the launch flow's splash idle, and each screen with what a test registers for its class
 * (its presenter and own members) plus what every screen's injector gives it (schedulers,
 * UcrDispatcher, theme delegate), through the app's own injector helpers.
 */
class AvHostApp : Application(), HasAndroidInjector {

    val schedulers = DefaultThreadSchedulers()
    val ucr = UcrDispatcher()

    private val screens = HashMap<Class<*>, Provider<AndroidInjector.Factory<*>>>()

    /** How a screen of [type] gets its presenter and its own members. */
    fun <T : BaseAvActivity<*, *, *, *>> screen(type: Class<T>, presenter: (T) -> BaseViewModel<*, *>, members: (T) -> Unit = {}) {
        screens[type] = Provider {
            AndroidInjector.Factory<Any> {
                AndroidInjector { instance ->
                    @Suppress("UNCHECKED_CAST")
                    val screen = instance as T
                    inject(screen, presenter(screen))
                    members(screen)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun inject(screen: BaseAvActivity<*, *, *, *>, presenter: BaseViewModel<*, *>) {
        presenter.appSchedulers = schedulers
        presenter.ucr = ucr
        val view = screen as BaseView<Trackable, SerializableModel, NavigationArgs>
        ViewInjector.injectPresenter(view, presenter as BaseViewModel<Trackable, SerializableModel>)
        ViewInjector.injectAppSchedulers(view, schedulers)
        ViewInjector.injectUcr(view, ucr)
        screen.themeDelegate = AppAppearanceDelegate(StorageFactory(schedulers).createStorage(getSharedPreferences("prefs", MODE_PRIVATE)))
    }

    init {
        // The launch flow's splash and its placeholder, held idle (presenters that show nothing),
        // so that a test opens its screen over them as the deep-link handler or a screen does.
        screen(SplashController::class.java, { BaseViewModel<Trackable, AppLaunchUiData>() }) { it.deeplinkHandler = DeeplinkHandler(this) }
        screen(PlaceholderController::class.java, { BaseViewModel<Trackable, PlaceholderData>() })
    }

    /** What AvActivityInjector gives the activity. */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { target ->
        val activity = target as AvActivity
        activity.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(HashMap(screens), emptyMap())
        activity.deeplinkHandler = DeeplinkHandler(this)
        activity.avDeepLinkProvider = DeeplinkIntentFactory(this, packageManager)
    }

    companion object {
        /** Runs the main looper until what the screens wait for (computation threads, clicks) has arrived. */
        @JvmStatic
        fun idle(times: Int = 30) {
            repeat(times) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        /** Waits until [condition] holds, running the main looper and its clock (posted delays). */
        @JvmStatic
        fun await(what: String, condition: () -> Boolean) {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                if (condition()) return
                Thread.sleep(10)
            }
            throw AssertionError("never: $what")
        }

        /** The texts shown under [root], in layout order. */
        @JvmStatic
        fun texts(root: View): List<String> = when (root) {
            is TextView -> listOf(root.text.toString())
            is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
