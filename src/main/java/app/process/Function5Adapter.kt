package app.process

import io.reactivex.rxjava3.functions.Function5

/**
 * Lets a Kotlin Function5 serve as an RxJava Function5; arguments stay in order.
 */
class Function5Adapter<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any>(val function: kotlin.Function5<T1, T2, T3, T4, T5, R>) : Function5<T1, T2, T3, T4, T5, R> {

    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R {
        return function(t1, t2, t3, t4, t5)
    }
}
