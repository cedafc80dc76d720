/*
 * RxJava predicate that passes a key only when it is equal to expectedKey, with case counted.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Predicate

class KeyMatchPredicate(
    val expectedKey: String
) : Predicate<String> {
    override fun test(key: String): Boolean {
        return key == expectedKey
    }
}
