/*
 * RxJava function that returns a fresh Set with the same strings, so callers never hold the input
 * instance.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Function

object StringSetCopier : Function<Set<String>, Set<String>> {
    override fun apply(values: Set<String>): Set<String> {
        return values.toSet()
    }
}
