/*
 * Passes every text change when validateOnType is set and none otherwise, whatever the text.
 */
package app.emailinput

import io.reactivex.rxjava3.functions.Predicate

class ValidationEnabledPredicate(private val validator: EmailInputValidator) :
    Predicate<CharSequence> {
    override fun test(t: CharSequence): Boolean {
        return validator.validateOnType
    }
}
