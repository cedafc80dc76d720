/*
 * Extension functions on ControllerCtaListener that ignore the tag and return Unit; a member
 * function with the same signature takes precedence.
 */
package app.dialog

fun ControllerCtaListener.onPositiveCtaClicked(dialogTag: String) = Unit

fun ControllerCtaListener.onNegativeCtaClicked(dialogTag: String) = Unit

fun ControllerCtaListener.onNeutralCtaClicked(dialogTag: String) = Unit

fun ControllerCtaListener.onBackgroundCtaClicked(dialogTag: String) = Unit
