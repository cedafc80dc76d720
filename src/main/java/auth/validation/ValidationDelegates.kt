package auth.validation

/** The email field's status stream, under the name the sign-up presenter uses. */
typealias EmailValidationDelegate = EmailValidator

/** The new password field's status stream, under the name the sign-up presenter uses. */
typealias NewPasswordValidationDelegate = PasswordValidator
