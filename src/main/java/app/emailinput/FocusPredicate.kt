package app.emailinput

import io.reactivex.rxjava3.functions.Predicate

/**
 * Focus-change filters of EmailInputValidator: check 0 passes only while focus validation is on,
 * check 1 passes only when the field loses focus.
 */
class FocusPredicate(private val validator: EmailInputValidator, private val check: Int) : Predicate<Boolean> {
    override fun test(hasFocus: Boolean): Boolean = when (check) {
        0 -> validator.validateOnFocus
        else -> !hasFocus
    }
}
