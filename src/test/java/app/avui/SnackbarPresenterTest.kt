/*
 * Drives snackbars in two ways: through a real AvActivity launched to the onboarding screen, and
 * through a SnackbarPresenter attached to a bare host activity. Robolectric's main looper is run
 * by hand to let showing, replacing and hiding happen. The snackbar is found by its text view id
 * in the window's decor view, so a null lookup means nothing is shown.
 */
package app.avui

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.testhost.ControllerHostActivity
import com.anchorfree.ultraav.R
import com.anchorfree.ultraav.SignedAvApp
import com.anchorfree.ultraav.ui.AvActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
/** Messages as the screens show them: through the running AvActivity's showError / showMessage. */
@Config(application = SignedAvApp::class)
class SnackbarPresenterTest {

    /**
     * Expects exactly one activity in the list that launchUntil fills, and casts it.
     */
    private fun host(): AvActivity {
        val started = mutableListOf<android.app.Activity>()
        SignedAvApp.launchUntil("OnboardingFragment", started)
        return started.single() as AvActivity
    }

    /**
     * Returns null once no snackbar is left in the view tree.
     */
    private fun AvActivity.shownText(): TextView? =
        window.decorView.findViewById(R.id.snackbar_text)

    @Test
    fun errorShowsOnTopInTheErrorColourAndHidesAgain() {
        val activity = host()

        activity.showError("The scan failed", true, 0f, null)
        // Runs the posted work so the snackbar is in the view tree before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val text = activity.shownText()
        assertNotNull(text)
        assertEquals("The scan failed", text!!.text.toString())
        // The text's parent is the snackbar layout, whose background carries the colour.
        val layout = text.parent as View
        assertEquals(activity.getColor(R.color.error_message), (layout.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, layout.visibility)

        // Four seconds on the looper clock is enough for it to time out and be removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        assertNull(activity.shownText())
    }

    @Test
    fun aNewMessageReplacesTheShownOne() {
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        // The presenter shows its snackbars in the host's container.
        val presenter = SnackbarPresenter().apply { init(activity.container) }

        presenter.showError("No connection", true, 0f, null)
        shadowOf(Looper.getMainLooper()).idle()
        presenter.showMessage(R.string.app_name, true, 0f, null)
        // 600 ms lets the replacement finish appearing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        // the new one replaces the shown one at once (consecutive dismissal), in the message colour
        val text = activity.window.decorView.findViewById<TextView>(R.id.snackbar_text)
        assertEquals(activity.getString(R.string.app_name), text!!.text.toString())
        assertEquals(activity.getColor(R.color.greenTwo), ((text.parent as View).background as ColorDrawable).color)

        presenter.dismissAll()
        // One second after dismissAll, the snackbar is gone from the view tree.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(activity.window.decorView.findViewById<TextView>(R.id.snackbar_text))
    }
}
