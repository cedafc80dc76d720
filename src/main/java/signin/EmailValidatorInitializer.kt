package signin

import app.emailinput.EmailInputValidator

class EmailValidatorInitializer(
  private val controller: SignInController
) : () -> EmailInputValidator {

  override fun invoke(): EmailInputValidator {
    // Runs once, on first lazy access, using the binding present then.
    return EmailInputValidator(controller.binding::signInEmailLayout, EmailValueFactory)
  }
}
