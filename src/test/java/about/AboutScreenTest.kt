package about

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.injection.AvWebLinks
import app.testhost.ControllerHostActivity
import com.anchorfree.ultraav.R
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The about screen on the test host: it shows the version, and its two rows open the terms of
 * service and the privacy policy in the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutScreenTest {

    @Test
    fun showsTheVersionAndOpensTheTermsAndPrivacyPages() {
        val activity = Robolectric.buildActivity(ControllerHostActivity::class.java).setup().get()
        activity.router.setRoot(RouterTransaction.with(AboutController(AboutExtras("scn_profile", "btn_about"))))
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.router.backstack.last().controller.view!!

        assertEquals("Version 99.99.1", view.findViewById<TextView>(R.id.aboutVersion)!!.text.toString())
        val rows = view.findViewById<RecyclerView>(R.id.aboutItems)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        assertEquals(2, rows.adapter!!.itemCount)

        val opened = (0 until 2).map { index ->
            val row = rows.findViewHolderForAdapterPosition(index)!!.itemView
            val title = row.findViewById<TextView>(R.id.itemProfileMenuTitle)!!.text.toString()
            // Clicks closer than 200 ms (of the wall clock) to the last one are dropped
            // (DebouncedClickListener).
            Thread.sleep(300)
            row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            title to intent.data
        }
        assertEquals(
            listOf("Terms of service" to AvWebLinks.TERMS_OF_SERVICE, "Privacy policy" to AvWebLinks.PRIVACY_POLICY),
            opened
        )
    }
}
