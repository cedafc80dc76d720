package app.process

import io.reactivex.rxjava3.functions.Function3

/**
 * Lets a Kotlin Function3 serve as an RxJava Function3; arguments stay in order.
 */
class Function3Adapter<T1 : Any, T2 : Any, T3 : Any, R : Any>(val function: kotlin.Function3<T1, T2, T3, R>) : Function3<T1, T2, T3, R> {

    override fun apply(t1: T1, t2: T2, t3: T3): R {
        return function(t1, t2, t3)
    }
}
