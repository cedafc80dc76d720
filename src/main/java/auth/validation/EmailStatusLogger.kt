/*
 * Logs each email validation status at debug level as it passes through.
 */
package auth.validation

import app.validation2.ValidationStatus
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object EmailStatusLogger : Consumer<ValidationStatus> {

  override fun accept(it: ValidationStatus) {
    Timber.d("email validation status: $it")
  }
}
