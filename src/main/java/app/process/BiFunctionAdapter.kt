/*
 * Lets a Kotlin two-argument function serve as an RxJava BiFunction; arguments stay in order.
 */
package app.process

import io.reactivex.rxjava3.functions.BiFunction

class BiFunctionAdapter<T1 : Any, T2 : Any, R : Any>(val function: Function2<T1, T2, R>) : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R {
        return function(t1, t2)
    }
}
