/*
 * Returns an immediate Single with the API base URL under the fixed debug domain: domain "d" and
 * mode "m" give "d/api/1/m/".
 */
package app.domains

import io.reactivex.rxjava3.core.Single

class DebugUrlBuilder(private val debugDomain: String) : StaticUrlBuilder(debugDomain) {
    override fun build(encryptionMode: String): Single<String> {
        return Single.just("$debugDomain/api/1/$encryptionMode/")
    }
}
