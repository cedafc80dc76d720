package safebrowsing2

import android.provider.Settings
import app.safebrowsing.permissions.PermissionsScreen
import app.safebrowsing.permissions.showSafeBrowsingPermissionsScreen
import app.safebrowsing5.SafeBrowsingPermissionsTransformer
import app.testhost.AvHostApp
import com.anchorfree.ultraav.R
import com.anchorfree.ultraav.ui.AvActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The accessibility-permission screen on AvActivity with its presenter over the permission checker,
 * as SafeBrowsingPermissionsMembersInjector makes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AvHostApp::class)
class PermissionsScreenTest {

    private val app = RuntimeEnvironment.getApplication() as AvHostApp
    private val parts = TestParts(app, SafeBrowsingGraph(app))
    private lateinit var host: ActivityController<AvActivity>
    private lateinit var activity: AvActivity

    private fun open() {
        app.screen(PermissionsScreen::class.java, { SafeBrowsingPermissionsTransformer(parts.permissions()) })
        host = Robolectric.buildActivity(AvActivity::class.java).setup()
        activity = host.get()
        activity.router.showSafeBrowsingPermissionsScreen("scn_safebrowsing")
        AvHostApp.idle()
    }

    private fun screenShown() = activity.router.backstack.any { it.controller is PermissionsScreen }

    @Test
    fun closeLeavesTheScreenWithoutSettings() {
        parts.setServiceEnabled(false)
        open()
        assertTrue(screenShown())

        activity.binding.root.requireViewById<android.view.View>(R.id.btnClose).performClick()

        AvHostApp.await("the screen closed") { !screenShown() }
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
