/*
 * Reduces a list of ignored threats to its size, so an empty list gives 0.
 */
package app.safebrowsing3

import app.debugflags.IgnoredThreat
import io.reactivex.rxjava3.functions.Function

object FeatureCountMapper : Function<List<IgnoredThreat>, Int> {
    override fun apply(it: List<IgnoredThreat>) = it.size
}
