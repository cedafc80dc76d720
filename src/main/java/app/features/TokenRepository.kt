package app.features

import io.reactivex.rxjava3.core.Single

/**
 * Keeps the backend session token of this device.
 */
interface TokenRepository {
    var token: String

    fun fetchToken(): Single<String>

    companion object {
        /** The empty holder used when no repository is bound. */
        val EMPTY: TokenRepository
            get() = TokenDefaults.instance.getEMPTY()
    }
}
