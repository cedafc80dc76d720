/*
 * Stores a settable token, while fetchToken returns a Single that never emits or terminates.
 */
package app.features

import io.reactivex.rxjava3.core.Single

class TokenHolder : TokenRepository {

    override var token: String = ""

    override fun fetchToken(): Single<String> = Single.never()
}
