/*
 * Adapts a Kotlin boolean lambda into an RxJava Predicate by delegation.
 */
package app.ui

import io.reactivex.rxjava3.functions.Predicate

class FunctionPredicate<T : Any>(private val predicate: (T) -> Boolean) : Predicate<T> {

    override fun test(t: T): Boolean = predicate(t)
}
