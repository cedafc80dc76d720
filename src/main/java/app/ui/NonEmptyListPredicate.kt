/*
 * RxJava predicate that passes a list only when it has at least one element, whatever the element
 * type.
 */
package app.ui

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyListPredicate : Predicate<List<*>> {
    override fun test(list: List<*>): Boolean {
        return list.isNotEmpty()
    }
}
