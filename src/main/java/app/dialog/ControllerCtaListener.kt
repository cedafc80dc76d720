package app.dialog

/**
 * The controller a DialogController answers: each CTA reports the dialog's tag. A listener
 * overrides only the answers it cares about.
 */
interface ControllerCtaListener {
    fun onPositiveCtaClicked(dialogTag: String) {}

    fun onNegativeCtaClicked(dialogTag: String) {}

    fun onNeutralCtaClicked(dialogTag: String) {}

    fun onBackgroundCtaClicked(dialogTag: String) {}
}
