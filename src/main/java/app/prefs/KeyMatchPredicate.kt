/*
 * Rx predicate that passes only strings exactly equal to the key, case-sensitively.
 */
package app.prefs

import io.reactivex.rxjava3.functions.Predicate

class KeyMatchPredicate(val key: String) : Predicate<String> {
    override fun test(it: String) = it == key
}
