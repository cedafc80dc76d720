/*
 * Exact equality test; a null expected value never matches, since inputs are non-null.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Predicate

internal class NameMatchPredicate(
        private val expected: String?
) : Predicate<String> {

    override fun test(t: String) = t == expected
}
