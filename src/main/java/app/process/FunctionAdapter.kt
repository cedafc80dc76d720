/*
 * Lets a Kotlin one-argument function serve as an RxJava Function.
 */
package app.process

import io.reactivex.rxjava3.functions.Function

class FunctionAdapter<T : Any, R : Any>(val function: Function1<T, R>) : Function<T, R> {

    override fun apply(t: T): R {
        return function(t)
    }
}
