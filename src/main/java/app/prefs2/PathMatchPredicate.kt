/*
 * Tests whole-string equality with the expected value, with no path or prefix logic.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Predicate

internal class PathMatchPredicate(private val expected: String) : Predicate<String> {

    override fun test(t: String) = t == expected
}
