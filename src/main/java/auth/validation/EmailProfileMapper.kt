/*
 * Pulls the email out of any HasEmail value for validation.
 */
package auth.validation

import app.product.HasEmail
import io.reactivex.rxjava3.functions.Function

object EmailProfileMapper : Function<HasEmail, String> {

  override fun apply(it: HasEmail): String {
    return it.email
  }
}
