/*
 * Turns an empty string into an absent Optional and any other string into a present one.
 */
package id

import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function

object OptionalStringMapper : Function<String, Optional<String>> {
    override fun apply(it: String): Optional<String> {
        return if (it.isEmpty()) Optional.absent() else Optional.of(it)
    }
}
