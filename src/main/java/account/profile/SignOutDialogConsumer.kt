/*
 * Opens the sign-out confirmation dialog when the profile details screen emits a sign-out menu
 * click. It builds the dialog's title, text, button labels and positive button color from the
 * controller's resources, then pushes the dialog onto the root router.
 */
package account.profile

import com.anchorfree.ultraav.R
import app.dialog.DialogController
import app.dialog.DialogViewExtras
import io.reactivex.rxjava3.functions.Consumer
import app.profile.SignOutMenuItemClickedUiEvent
import app.screen.rootRouter
import timber.log.Timber
import app.ui.getColorCompat

class SignOutDialogConsumer(
    private val controller: ProfileDetailsController
) : Consumer<SignOutMenuItemClickedUiEvent> {

    override fun accept(it: SignOutMenuItemClickedUiEvent) {
        Timber.d("enter")

        with(controller) {
            // When resources is null, the block is skipped and no dialog is shown for this click.
            resources?.run {

                // The controller is the listener, so the dialog's buttons call back into its CTA
                // methods with the dlg_sign_out tag, which that controller checks for.
                DialogController(
                    listener = this@SignOutDialogConsumer.controller,
                    args = DialogViewExtras(
                        sourcePlacement = screenName,
                        title = getString(R.string.dialog_sign_out_title),
                        text = getString(R.string.dialog_sign_out_text),
                        positiveCta = getString(R.string.dialog_sign_out_cta_positive),
                        negativeCta = getString(R.string.dialog_sign_out_cta_negative),
                        dialogTag = "dlg_sign_out",
                        positiveCtaColor = getColorCompat(R.color.error_message)
                    )
                ).let { popUp ->
                    rootRouter.pushController(
                        DialogController.createDefaultTransaction(
                            popUp
                        )
                    )
                }
            }
        }
    }
}
