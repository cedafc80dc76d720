package app.scan.ui

import com.anchorfree.ultraav.R
import app.screen.RouterProvider
import app.dialog.ControllerCtaListener
import app.dialog.DialogController
import app.dialog.DialogViewExtras
import app.scan4.Threat
import app.injection.BaseAvActivity

/**
 * Pushes a delete confirmation dialog on the root router, passing the receiver as the CTA listener
 * so its callbacks get the button choice.
 */
fun <T> T.showDeleteThreatDialog() where T : BaseAvActivity, T : ControllerCtaListener {
    // requireNotNull throws IllegalArgumentException if view is null, so call only while the view
    // exists.
    val context = requireNotNull(view).context
    RouterProvider.getRootRouter(this).pushController(
        DialogController(
            this,
            DialogViewExtras(
                screenName ?: "",
                "btn_delete",
                subtitle = context.getString(R.string.delete_threat_dialog_title),
                message = context.getString(R.string.delete_threat_dialog_description),
                positiveCta = context.getString(R.string.delete_threat_dialog_positive_cta),
                negativeCta = context.getString(R.string.delete_threat_dialog_negative_cta),
                dialogNameViewId = "dlg_delete",
                positiveCtaViewId = "btn_ok",
                negativeCtaViewId = "btn_close"
            )
        ).createDefaultTransaction()
    )
}

/**
 * Shows the threat's malware name and file path with only a positive button, so no negative CTA
 * result can arrive.
 */
fun <T> T.showThreatPathDialog(threat: Threat) where T : BaseAvActivity, T : ControllerCtaListener {
    val context = requireNotNull(view).context
    RouterProvider.getRootRouter(this).pushController(
        DialogController(
            this,
            DialogViewExtras(
                screenName ?: "",
                "btn_path",
                title = threat.malwareName,
                subtitle = context.getString(R.string.scan_results_threat_file_path),
                message = threat.filePath,
                positiveCta = context.getString(R.string.scan_results_threat_file_path_ok),
                dialogNameViewId = "dlg_file_path",
                positiveCtaViewId = "btn_ok"
            )
        ).createDefaultTransaction()
    )
}
