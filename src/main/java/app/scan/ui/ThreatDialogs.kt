/*
 * These extension functions push a dialog onto the root router for a receiver that is both a
 * BaseAvActivity and a ControllerCtaListener. Each one builds DialogViewExtras from string
 * resources or threat data. It wraps them in a DialogController whose listener is the receiver and
 * pushes that with the default dialog transaction.
 */
package app.scan.ui

import com.anchorfree.ultraav.R
import app.screen.RouterProvider
import app.dialog.ControllerCtaListener
import app.dialog.DialogController
import app.dialog.DialogViewExtras
import app.scan4.Threat
import app.injection.BaseAvActivity

fun <T> T.showDeleteThreatDialog() where T : BaseAvActivity<*, *, *, *>, T : ControllerCtaListener {
    // requireNotNull throws IllegalArgumentException when view is null, so call this only while
    // the view exists.
    val context = requireNotNull(view).context
    RouterProvider.getRootRouter(this).pushController(
        DialogController.createDefaultTransaction(DialogController(
            this,
            DialogViewExtras(
                screenName ?: "",
                "btn_delete",
                title = context.getString(R.string.delete_threat_dialog_title),
                text = context.getString(R.string.delete_threat_dialog_description),
                positiveCta = context.getString(R.string.delete_threat_dialog_positive_cta),
                negativeCta = context.getString(R.string.delete_threat_dialog_negative_cta),
                dialogTag = "dlg_delete",
                positiveTrackingAction = "btn_ok",
                negativeTrackingAction = "btn_close"
            )
        ))
    )
}

/**
 * The title is the malware name, and the text is a resource label followed by the file path on the
 * next line. Only a positive CTA is set.
 */
fun <T> T.showThreatPathDialog(threat: Threat) where T : BaseAvActivity<*, *, *, *>, T : ControllerCtaListener {
    val context = requireNotNull(view).context
    RouterProvider.getRootRouter(this).pushController(
        DialogController.createDefaultTransaction(DialogController(
            this,
            DialogViewExtras(
                screenName ?: "",
                "btn_path",
                title = threat.malwareName,
                text = context.getString(R.string.scan_results_threat_file_path) + "\n" + threat.filePath,
                positiveCta = context.getString(R.string.scan_results_threat_file_path_ok),
                dialogTag = "dlg_file_path",
                positiveTrackingAction = "btn_ok"
            )
        ))
    )
}
