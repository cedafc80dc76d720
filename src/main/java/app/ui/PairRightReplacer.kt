/*
 * Shifts a pair: given (a, b) and c, it returns (b, c).
 */
package app.ui

import io.reactivex.rxjava3.functions.BiFunction
import kotlin.Pair

object PairRightReplacer : BiFunction<Pair<Any?, Any?>, Any, Pair<Any?, Any?>> {

    override fun apply(t1: Pair<Any?, Any?>, t2: Any): Pair<Any?, Any?> {
        return t1.second to t2
    }
}
