/*
 * Starts email autocomplete whenever the sign-up email field gains focus. It passes the
 * controller's startActivityForResult so any activity launched reports back to the controller.
 */
package app.signup

import android.view.View
import app.ui.binding.SignUpBinding

internal class EmailFocusListener(
    private val binding: SignUpBinding,
    private val fragment: SignUpController
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus does nothing.
        if (hasFocus) {
            fragment.emailAutoComplete.startEmailAutoComplete(
                fragment::startActivityForResult,
                binding.signUpEmail
            )
        }
    }
}
