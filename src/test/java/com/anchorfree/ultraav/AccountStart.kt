package com.anchorfree.ultraav

import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.antivirus.dashboard.DashboardScreen
import app.config2.ServiceAddresses
import app.features.UserAccountRepository
import app.features2.AuthStep
import app.scan.DashboardUiData
import app.freeaccess.CommonPreferencesAppInfo
import app.inject.AppComponent
import app.inject.SwitchingProvider3
import app.vpn.ApiWrapper
import com.anchorfree.ultraav.ui.AvActivity
import com.bluelinelabs.conductor.Controller
import dagger.android.DispatchingAndroidInjector
import data.elite.EliteTokenStore
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * What the account start tests share: the backend stand-in at the app's API address (set before
 * the Application is created), the started app's graph, and the screens' views as a user finds them.
 */
object AccountStart {

    private var backend: BackendStandIn? = null

    /** Starts the backend stand-in and points the app's API address setting at it. */
    fun startBackend(address: (BackendStandIn) -> String = { it.address() }): BackendStandIn =
        BackendStandIn.start().also {
            backend = it
            System.setProperty(ServiceAddresses.API_PROPERTY, address(it))
        }

    fun stopBackend(backend: BackendStandIn) {
        backend.close()
        System.clearProperty(ServiceAddresses.API_PROPERTY)
    }

    /** The running app's graph (AvApp's component). */
    fun graph(): AppComponent {
        val app = RuntimeEnvironment.getApplication() as AvApp
        val factories = DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories")
            .apply { isAccessible = true }.get(app.dispatchingAndroidInjector) as Map<*, *>
        return factories.values.filterIsInstance<SwitchingProvider3>().first { it.delegate is AppComponent }.delegate as AppComponent
    }

    /** The graph's user repository (app.delete.SwitchingProvider case 2). */
    fun accounts(): UserAccountRepository = graph().protectionStatusProvider.get() as UserAccountRepository

    /** The graph's API wrapper (ScanFactory case 7). */
    fun api(): ApiWrapper = graph().threatHandlerProvider.get() as ApiWrapper

    /** The graph's token store (api.converter.DependencyProvider case 12). */
    fun tokens(): EliteTokenStore = graph().scannerEngineFactory.get() as EliteTokenStore

    /**
     * The launcher activity, once the user status fetched on start is stored and the start's calls
     * are answered (unless [offline]), so that they don't cross a test's own calls.
     */
    fun launch(offline: Boolean = false): AvActivity = SignedAvApp.launch(null).also {
        if (!offline) {
            waitFor("the status stored") { accounts().currentUser.userStatus.packageDetails.isNotEmpty() }
            settle()
        }
    }

    /** Waits until the backend has had no call for 1.5 s: the app's refreshes of the user are answered. */
    fun settle() {
        var calls = -1
        var quietSince = System.nanoTime()
        waitFor("the app's calls answered") {
            val now = backend!!.calls().size
            if (now != calls) {
                calls = now
                quietSince = System.nanoTime()
            }
            System.nanoTime() - quietSince > Duration.ofMillis(1500).toNanos()
        }
    }

    /**
     * The launcher activity once onboarding and the sign-in the app asks an anonymous user for on
     * start were shown: the dashboard is its first screen.
     */
    fun dashboard(offline: Boolean = false): Pair<AvActivity, DashboardScreen> {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean(CommonPreferencesAppInfo.KEY_ONBOARDING_SHOWN, true)
            .putBoolean(CommonPreferencesAppInfo.KEY_IS_AUTHORIZATION_SHOWN, true).commit()
        val activity = launch(offline)
        return activity to SignedAvApp.waitForTop(activity) { it is DashboardScreen } as DashboardScreen
    }

    /** The dashboard of a user signed in as [email]: its profile button opens the profile menu. */
    fun signedInDashboard(email: String): Pair<AvActivity, DashboardScreen> {
        val (activity, dashboard) = dashboard()
        accounts().createAccount(email, "Secret#12").blockingGet()
        waitFor("the dashboard of the signed-in user") {
            (dashboard.dataNullable as? DashboardUiData)?.requiredBeforeManipulation == AuthStep.NONE
        }
        return activity to dashboard
    }

    /** Waits (running the main looper and its clock) until [condition] holds (30 s). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (!condition()) {
            assertTrue("never: $what", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The top screen once it is of type [T] and [fits]. */
    inline fun <reified T : Controller> top(activity: AvActivity, crossinline fits: (T) -> Boolean = { true }): T =
        SignedAvApp.waitForTop(activity) { it is T && it.view != null && fits(it) } as T

    /** A click as a user makes it: clicks closer than 200 ms to the last one are dropped (smartClicks). */
    fun click(view: View) {
        Thread.sleep(300)
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the row (the clickable view) that shows [text] under [root]. */
    fun clickRow(root: View, text: String) {
        var row: View = withText(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (!row.isClickable) row = row.parent as View
        click(row)
    }

    /** Clicks the underlined link number [index] of a text. */
    fun clickLink(text: TextView, index: Int) {
        Thread.sleep(300)
        val spans = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        spans.sortedBy { (text.text as Spanned).getSpanStart(it) }[index].onClick(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The message the activity shows over its screens (SnackbarPresenter), if any. */
    fun message(activity: AvActivity): String? =
        activity.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    fun withText(view: View, text: String): View? = when {
        view is TextView && text.contentEquals(view.text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** The texts shown under [root], in layout order. */
    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The view with [id] under this one, which the screen has. */
fun <T : View> View.find(id: Int): T = findViewById<T>(id) ?: throw AssertionError("no view ${resources.getResourceEntryName(id)}")
