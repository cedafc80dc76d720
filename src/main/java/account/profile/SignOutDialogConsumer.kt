package account.profile

import com.anchorfree.ultraav.R
import app.dialog.DialogController
import app.dialog.DialogViewExtras
import io.reactivex.rxjava3.functions.Consumer
import app.profile.SignOutMenuItemClickedUiEvent
import screen.rootRouter
import timber.log.Timber
import ui.getColorCompat

class SignOutDialogConsumer(
    private val controller: ProfileDetailsController
) : Consumer<SignOutMenuItemClickedUiEvent> {

    override fun accept(it: SignOutMenuItemClickedUiEvent) {
        Timber.d("enter")

        with(controller) {
            // When resources is null, no dialog is shown and the click has no effect.
            resources?.run {

                DialogController(
                    controller = controller,
                    signInPopupViewExtras = DialogViewExtras(
                        sourceScreen = screenName,
                        headerText = getString(R.string.dialog_sign_out_title),
                        messageText = getString(R.string.dialog_sign_out_text),
                        primaryCtaText = getString(R.string.dialog_sign_out_cta_positive),
                        secondaryCtaText = getString(R.string.dialog_sign_out_cta_negative),
                        dialogTag = "dlg_sign_out",
                        primaryCtaTint = getColorCompat(R.color.error_message)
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
