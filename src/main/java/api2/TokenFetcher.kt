/*
 * Passes a non-empty token straight through; for an empty string it reads the auth service's
 * status and takes the token from that user.
 */
package api2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class TokenFetcher(val authRepository: EliteApiService) : Function<String, SingleSource<out String>> {
    override fun apply(it: String): SingleSource<out String> {
        return if (it.isEmpty())
            authRepository.status.map(TokenExtractor)
        else
            Single.just(it)
    }
}
