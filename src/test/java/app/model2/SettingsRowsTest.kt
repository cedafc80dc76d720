/*
 * Turns a Settings state into rows through SettingsItemFactory and submits them to an ItemAdapter
 * in a RecyclerView inside a ControllerHostActivity. The list is then laid out at 1080×1920 so
 * that every row has a bound view holder. Tests read the three rows in order (safe browsing,
 * ignored threats, app appearance) for their texts, badge and switch. They then tap each row and
 * check the events collected from the factory's eventRelay.
 */
package app.model2

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemAdapter
import app.events.tracking.SettingsUiState
import app.features2.AuthStep
import app.prefs.AppAppearance
import app.safebrowsing3.OnAppAppearanceClicked
import app.safebrowsing3.IgnoredThreatsClicked
import app.safebrowsing3.SettingToggledUiEvent
import app.safebrowsing3.Settings
import app.testhost.ControllerHostActivity
import com.anchorfree.ultraav.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings list as SettingsScreenController shows it (SettingsItemFactory's rows in its
 * ItemAdapter) for a presenter state, and the events its rows send to the screen.
 */
@RunWith(RobolectricTestRunner::class)
// The parts are built by hand here, so a plain Application spares starting the whole graph
@Config(application = Application::class)
class SettingsRowsTest {

    /**
     * setup() drives the activity through its start-up, so its container exists before the list is
     * added to it.
     */
    private val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
    private val factory = SettingsItemFactory("scn_settings", activity.resources)
    private val list = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        // The adapter is given the same factory whose eventRelay the test records.
        adapter = ItemAdapter(factory)
        activity.container.addView(this)
    }
    /**
     * Subscribed when the test class is built, before any tap, so every event the rows send is
     * recorded.
     */
    private val events = factory.eventRelay.test()

    private fun show(ignored: Int, appearance: AppAppearance, safeBrowsingOn: Boolean) {
        val state = Settings(
            requiredBeforeManipulation = AuthStep.NONE,
            activeSettings = mapOf(
                "btn_safebrowsing" to SettingsUiState("btn_safebrowsing", "btn_safebrowsing", safeBrowsingOn, false)
            ),
            isSafeBrowsingFeatureActive = true,
            ignoredThreatsCount = ignored,
            showSafeBrowsingPermissionScreen = false,
            appAppearance = appearance
        )
        (list.adapter as ItemAdapter).submitList(factory.createSettingItems(state))
        // Idles the main looper so the submitted list is applied before measuring.
        shadowOf(Looper.getMainLooper()).idle()
        // Without this measure and layout no view holders are bound, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * Throws if the row at that position is not bound to a view holder.
     */
    private fun row(index: Int): View = list.findViewHolderForAdapterPosition(index)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun rowsShowTheStateAndSendTheirEvents() {
        show(ignored = 2, appearance = AppAppearance.DARK, safeBrowsingOn = false)

        // One row each for safe browsing, ignored threats and app appearance, at positions 0, 1
        // and 2.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Safe browsing", row(0).text(R.id.tvTitle))
        assertEquals("Ignored threats", row(1).text(R.id.tvTitle))
        // With ignored = 2 the detail reads "2 threats ignored" and the badge is shown; with 0 it
        // reads "Nothing ignored" and the badge is GONE.
        assertEquals("2 threats ignored", row(1).text(R.id.tvDetail))
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.settingsItemBadge)!!.visibility)
        assertEquals("App appearance", row(2).text(R.id.tvTitle))
        assertEquals("Dark", row(2).text(R.id.tvDetail))

        // taps more than the rows' double-tap guard (200 ms) apart
        for (tap in listOf(row(0).findViewById<SwitchCompat>(R.id.switchSetting)!!, row(1), row(2))) {
            Thread.sleep(250)
            tap.performClick()
        }

        // The switch starts off, because safeBrowsingOn is false, so tapping it asks to turn safe
        // browsing on.
        val toggled = events.values().filterIsInstance<SettingToggledUiEvent>().single()
        assertTrue("the switch asks for safe browsing on", toggled.isEnabled)
        assertEquals("scn_settings", events.values().filterIsInstance<IgnoredThreatsClicked>().single().placement)
        // The appearance row's event carries "btn_app_appearance" as its action, while the
        // ignored-threats event carries the factory's placement, "scn_settings".
        assertEquals("btn_app_appearance", events.values().filterIsInstance<OnAppAppearanceClicked>().single().action)
    }

    @Test
    fun nothingIgnoredShowsNoBadge() {
        show(ignored = 0, appearance = AppAppearance.AUTO, safeBrowsingOn = true)

        assertEquals("Nothing ignored", row(1).text(R.id.tvDetail))
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.settingsItemBadge)!!.visibility)
        assertEquals("Auto", row(2).text(R.id.tvDetail))
        // With safeBrowsingOn true the switch is bound as checked.
        assertTrue(row(0).findViewById<SwitchCompat>(R.id.switchSetting)!!.isChecked)
    }
}
