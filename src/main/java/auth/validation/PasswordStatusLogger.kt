/*
 * Logs each password validation status at debug level as it passes through.
 */
package auth.validation

import app.validation2.ValidationStatus
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object PasswordStatusLogger : Consumer<ValidationStatus> {

  override fun accept(it: ValidationStatus) {
    Timber.d("password validation status: $it")
  }
}
