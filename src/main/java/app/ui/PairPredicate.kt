/*
 * Passes when first is null; otherwise applies matcher, which requires second to be non-null.
 */
package app.ui

import io.reactivex.rxjava3.functions.Predicate
import kotlin.Pair

class PairPredicate<T : Any>(private val matcher: (T, T) -> Boolean) : Predicate<Pair<T?, T?>> {

    override fun test(pair: Pair<T?, T?>): Boolean {
        val left = pair.first ?: return true
        return matcher(left, pair.second!!)
    }
}
