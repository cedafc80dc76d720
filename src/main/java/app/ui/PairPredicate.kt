package app.ui

import io.reactivex.rxjava3.functions.Predicate
import kotlin.Pair

class PairPredicate(private val matcher: (Any, Any) -> Boolean) : Predicate<Pair<Any?, Any?>> {

    override fun test(pair: Pair<Any?, Any?>): Boolean {
        // A null first value always passes. Otherwise a null second value throws
        // NullPointerException.
        val left = pair.first ?: return true
        return matcher(left, pair.second!!)
    }
}
