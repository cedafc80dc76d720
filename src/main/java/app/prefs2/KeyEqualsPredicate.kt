/*
 * RxJava predicate that lets through only keys exactly equal to expectedKey.
 */
package app.prefs2

import io.reactivex.rxjava3.functions.Predicate

class KeyEqualsPredicate(private val expectedKey: String) : Predicate<String> {
    override fun test(key: String): Boolean = this.expectedKey == key
}
