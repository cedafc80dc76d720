/*
 * Extracts the email string from an EmailInput so it can be validated.
 */
package auth.validation

import app.validation2.EmailInput
import io.reactivex.rxjava3.functions.Function

object EmailMapper : Function<EmailInput, String> {

  override fun apply(it: EmailInput): String {
    return it.email
  }
}
