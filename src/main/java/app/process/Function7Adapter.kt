package app.process

import io.reactivex.rxjava3.functions.Function7

/**
 * Lets a Kotlin Function7 serve as an RxJava Function7; arguments stay in order.
 */
class Function7Adapter<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, R : Any>(val function: kotlin.Function7<T1, T2, T3, T4, T5, T6, T7, R>) : Function7<T1, T2, T3, T4, T5, T6, T7, R> {

    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6, t7: T7): R {
        return function(t1, t2, t3, t4, t5, t6, t7)
    }
}
