package app.debug

import android.annotation.SuppressLint
import android.content.DialogInterface
import app.debugflags.ScanDefaults
import app.debugflags.ScanManager
import app.profilemenu.AuthorizationGate
import com.anchorfree.ultraav.ui.AvActivity

class DebugMenuClickListener(private val activity: AvActivity) : DialogInterface.OnClickListener {

    /**
     * Must stay above authDirector and actions, which read it during construction.
     */
    private val sourcePlacement = "DebugMenu"

    companion object {
        fun DebugMenuClickListener.routerFor() = activity.router
    }

    init {
        // Touches the scan manager's companion before the scan flag is read
        ScanManager.Companion
    }

    private val authDirector = AuthorizationGate(screenName = sourcePlacement, rootRouter = { routerFor() })

    /**
     * Labels are built once, so the scan label shows the flag as it was at construction.
     */
    @SuppressLint("CheckResult")
    private val actions: Map<String, () -> Unit> = mapOf(
        "Fail next scan" to ToggleScanAction.failNextScanAction,
        "${if (ScanDefaults.scanning) "Full" else "Quick"} scan" to ToggleScanAction.toggleScanAction
        // "Open Paywall" left out: it opened a paywall screen that is not in the tree
    )

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which indexes the map's insertion order, so dialog items must match the entry order; an
        // out-of-range index throws.
        actions.values.toList()[which]()
    }
}
