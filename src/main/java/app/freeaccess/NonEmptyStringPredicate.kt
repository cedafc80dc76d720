/*
 * RxJava filter that passes only strings with at least one character.
 */
package app.freeaccess

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyStringPredicate : Predicate<String> {

    override fun test(s: String): Boolean {
        return s.isNotEmpty()
    }
}
