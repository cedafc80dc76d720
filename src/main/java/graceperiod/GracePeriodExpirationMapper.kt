/*
 * Maps each change notification to the store's current expiration and ignores the key itself.
 */
package graceperiod

import io.reactivex.rxjava3.functions.Function

class GracePeriodExpirationMapper(
    val store: GracePeriodStore
) : Function<String, Long> {
    override fun apply(t: String): Long {
        return store.gracePeriodExpiration
    }
}
