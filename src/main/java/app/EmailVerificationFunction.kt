/*
 * Rx Function that maps an EmailVerificationResult2 to the client EmailVerificationResult by
 * delegating to KrakenMapper.emailVerificationResult, which translates the status.
 */
package app

import app.model.EmailVerificationResult2
import com.anchorfree.kraken.client.EmailVerificationResult
import io.reactivex.rxjava3.functions.Function

class EmailVerificationFunction(private val mapper: KrakenMapper) : Function<EmailVerificationResult2, EmailVerificationResult> {

    override fun apply(input: EmailVerificationResult2): EmailVerificationResult = mapper.emailVerificationResult(input)
}
