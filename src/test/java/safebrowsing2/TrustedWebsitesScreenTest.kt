package safebrowsing2

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nornezo.NorneZoController
import app.nornezo.WhitelistItemFactory
import app.nornezo.toNorneZoScreen
import app.safebrowsing6.NorneZoViewModel
import app.testhost.AvHostApp
import com.anchorfree.ultraav.R
import com.anchorfree.ultraav.ui.AvActivity
import format.RelativeTimeFormatter
import io.reactivex.rxjava3.core.Observable
import java.net.URL
import navargs.NavigationArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import safebrowsing.SafeBrowsingToggle

/**
 * The trusted-websites screen (NorneZoController) on AvActivity with its presenter over
 * safe_browsing.db and its list item factory, as the graph's NorneZo injector makes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AvHostApp::class)
class TrustedWebsitesScreenTest {

    private val app = RuntimeEnvironment.getApplication() as AvHostApp
    private val graph = SafeBrowsingGraph(app)
    private val parts = TestParts(app, graph)
    private lateinit var activity: AvActivity

    @After
    fun tearDown() = parts.close()

    private fun open(toggle: SafeBrowsingToggle) {
        app.screen(NorneZoController::class.java, {
            NorneZoViewModel(parts.permissions(), parts.whitelist(), parts.settings(toggle), toggle)
        }) { it.itemFactory = WhitelistItemFactory(it.screenName, RelativeTimeFormatter(app)) }
        activity = Robolectric.buildActivity(AvActivity::class.java).setup().get()
        activity.router.toNorneZoScreen(NavigationArgs.create("scn_dashboard", "btn_safebrowsing"))
        AvHostApp.idle()
    }

    private fun rows(): List<List<String>> {
        val list = activity.binding.root.requireViewById<RecyclerView>(R.id.norneZoList)
        return (0 until list.childCount).map { AvHostApp.texts(list.getChildAt(it)) }
    }

    @Test
    fun theListShowsTheTrustedHostsWithTheirDatesAndRemovingOneRemovesItFromListAndDatabase() {
        parts.whitelist().addToWhiteList(URL("https://fake-shop.test/cart")).blockingAwait()
        parts.whitelist().addToWhiteList(URL("http://phishing-bank.test/")).blockingAwait()
        open { Observable.just(true) }

        val today = app.getString(R.string.today)
        AvHostApp.await("two rows") { rows().size == 2 }
        assertEquals(setOf(listOf("fake-shop.test", today), listOf("phishing-bank.test", today)), rows().toSet())

        val list = activity.binding.root.requireViewById<RecyclerView>(R.id.norneZoList)
        val removed = list.getChildAt(0).requireViewById<TextView>(R.id.norneZoItemTitle).text.toString()
        list.getChildAt(0).requireViewById<android.view.View>(R.id.norneZoItemBtnRemove).performClick()

        AvHostApp.await("one row") { rows().size == 1 }
        val kept = if (removed == "fake-shop.test") "phishing-bank.test" else "fake-shop.test"
        assertEquals(listOf(listOf(kept, today)), rows())
        AvHostApp.await("one row in the database") { graph.rows("SELECT url FROM WhitelistEntity") == listOf(kept) }
        assertTrue(AvHostApp.texts(activity.binding.root).contains(app.getString(R.string.trusted_websites_site_removed_message)))
    }

    @Test
    fun withTheFeatureToggleTheGraphBindsTheScreenClosesItself() {
        open(Factories.PRIMARY.get() as SafeBrowsingToggle)

        AvHostApp.await("the screen gone") { activity.router.backstack.none { it.controller is NorneZoController } }
    }
}
