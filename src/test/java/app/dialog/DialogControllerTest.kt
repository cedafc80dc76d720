/*
 * Shows a DialogController with fixed extras over a stub target controller on a running
 * AvActivity, then checks the views it binds and what each tap hands back. showDialog starts the
 * app up to onboarding, pushes the target with a swap handler that keeps the view beneath it,
 * pushes the dialog with its default transaction, and idles the main looper so both views attach.
 * Each test reads the dialog's view from the top of the backstack. A CTA tap reports to the target
 * through ControllerCtaListener, and a background tap reports nothing; either way the target ends
 * up on top.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.anchorfree.ultraav.SignedAvApp
import com.anchorfree.ultraav.ui.AvActivity
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
/** The dialog as a screen shows it on the running AvActivity: pushed over its target. */
@Config(application = SignedAvApp::class)
class DialogControllerTest {

    /**
     * Records each callback as "positive:tag" or "negative:tag", so a test can assert both which
     * button was tapped and which dialog it came from; its view is only an empty FrameLayout.
     */
    class TargetController(args: Bundle = Bundle()) : Controller(args), ControllerCtaListener {
        val answers = mutableListOf<String>()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
            FrameLayout(container.context)

        override fun onPositiveCtaClicked(dialogTag: String) {
            answers += "positive:$dialogTag"
        }

        override fun onNegativeCtaClicked(dialogTag: String) {
            answers += "negative:$dialogTag"
        }
    }

    /**
     * No neutral CTA is given here, which is why the neutral button is expected to be GONE.
     */
    private val extras = DialogViewExtras(
        sourcePlacement = "scn_dashboard",
        title = "Cancel the scan?",
        text = "The scan stops and its results are lost.",
        positiveCta = "Stop",
        negativeCta = "Continue",
        dialogTag = "dlg_cancel_check"
    )

    private fun showDialog(): Pair<AvActivity, TargetController> {
        val started = mutableListOf<android.app.Activity>()
        // launchUntil adds every activity it starts to the list; single() then requires that
        // exactly one was started.
        SignedAvApp.launchUntil("OnboardingFragment", started)
        val activity = started.single() as AvActivity
        val target = TargetController()
        // over the launch flow, whose screens stay attached
        activity.router.pushController(RouterTransaction.with(target).pushChangeHandler(SimpleSwapChangeHandler(false)))
        // The dialog holds the target so that it can call onPositiveCtaClicked or
        // onNegativeCtaClicked with its dialogTag.
        val dialog = DialogController(target, extras)
        activity.router.pushController(DialogController.createDefaultTransaction(dialog))
        // Runs the posted push transactions so that the dialog's view exists before a test looks
        // it up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to target
    }

    @Test
    fun showsTitleTextAndButtonsAndHandsTheClickedOneBack() {
        val (activity, target) = showDialog()
        // The dialog is the last backstack entry, and its view is non-null only once it is
        // attached.
        val dialogView = activity.router.backstack.last().controller.view!!
        fun <T : View> find(id: Int): T = dialogView.findViewById<T>(id)!!

        assertEquals("Cancel the scan?", find<TextView>(com.anchorfree.ultraav.R.id.dialogTitle).text.toString())
        assertEquals(extras.text, find<TextView>(com.anchorfree.ultraav.R.id.dialogText).text.toString())
        val positive = find<TextView>(com.anchorfree.ultraav.R.id.dialogCtaPositive)
        val negative = find<TextView>(com.anchorfree.ultraav.R.id.dialogCtaNegative)
        assertEquals("Stop", positive.text.toString())
        assertEquals("Continue", negative.text.toString())
        assertEquals(View.GONE, find<View>(com.anchorfree.ultraav.R.id.dialogCtaNeutral).visibility)

        // Clicks closer than 200 ms (wall clock) to the last one, of any test, are dropped.
        Thread.sleep(300)
        positive.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The tag from the extras comes back with the positive answer, and it arrives exactly
        // once.
        assertEquals(listOf("positive:dlg_cancel_check"), target.answers)
        // The dialog is no longer in the backstack, leaving two entries with the target as the
        // last.
        assertEquals(2, activity.router.backstackSize)
        assertTrue(activity.router.backstack.last().controller === target)
    }

    @Test
    fun backgroundTapDismissesWithoutAnAnswer() {
        val (activity, target) = showDialog()
        val dialogView = activity.router.backstack.last().controller.view!!
        fun <T : View> find(id: Int): T = dialogView.findViewById<T>(id)!!

        // The background is clicked without the 300 ms wait; the assertions below expect no answer
        // and the dialog gone.
        find<View>(com.anchorfree.ultraav.R.id.dialogBackground).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String>(), target.answers)
        assertEquals(2, activity.router.backstackSize)
    }
}
