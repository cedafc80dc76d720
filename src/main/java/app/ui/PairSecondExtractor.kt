/*
 * Maps a pair to its second value, throwing NullPointerException when that value is null.
 */
package app.ui

import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

object PairSecondExtractor : Function<Pair<Any?, Any?>, Any> {

    override fun apply(pair: Pair<Any?, Any?>): Any {
        return pair.second!!
    }
}
