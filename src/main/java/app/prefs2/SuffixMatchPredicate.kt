/*
 * Matches only the whole expected string, not a suffix, case-sensitively.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Predicate

internal class SuffixMatchPredicate(
        private val expected: String
) : Predicate<String> {

    override fun test(t: String) = t == expected
}
