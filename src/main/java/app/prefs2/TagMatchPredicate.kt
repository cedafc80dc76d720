/*
 * Passes only strings exactly equal to the expected tag value.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Predicate

internal class TagMatchPredicate(
        private val expected: String
) : Predicate<String> {

    override fun test(t: String) = t == expected
}
