package signin

import app.emailinput.EmailInputValidator

class EmailValidatorInitializer(
  private val controller: SignInController
) : () -> EmailInputValidator {

  override fun invoke(): EmailInputValidator {
    // Runs once, on first lazy access; the layout is read from the current binding on each use.
    return EmailInputValidator({ controller.binding.signInEmailLayout }, EmailValueFactory)
  }
}
