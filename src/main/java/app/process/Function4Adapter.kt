package app.process

import io.reactivex.rxjava3.functions.Function4

/**
 * Lets a Kotlin Function4 serve as an RxJava Function4; arguments stay in order.
 */
class Function4Adapter<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>(val function: kotlin.Function4<T1, T2, T3, T4, R>) : Function4<T1, T2, T3, T4, R> {

    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R {
        return function(t1, t2, t3, t4)
    }
}
