/*
 * Extracts the password from a Credentials value so it can be validated.
 */
package auth.validation

import app.product.Credentials
import io.reactivex.rxjava3.functions.Function

object PasswordProfileMapper : Function<Credentials, String> {

  override fun apply(it: Credentials): String {
    return it.password
  }
}
