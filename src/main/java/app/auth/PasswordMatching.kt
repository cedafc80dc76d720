package app.auth

import app.validation2.Validator

/**
 * The password check followed by the match with its repetition (app.validation2's
 * checkWithMatching), called on the validator as SignUpUseCaseImpl does.
 */
fun Validator.checkWithMatching(value: String, valueVerification: String) =
    app.validation2.checkWithMatching(this, value, valueVerification)
