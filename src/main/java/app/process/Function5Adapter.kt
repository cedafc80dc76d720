package app.process

import io.reactivex.rxjava3.functions.Function5

/**
 * Lets a Kotlin Function5 serve as an RxJava Function5; arguments stay in order.
 */
class Function5Adapter(val function: kotlin.jvm.functions.Function5<Any, Any, Any, Any, Any, Any>) : Function5<Any, Any, Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any {
        return function(t1, t2, t3, t4, t5)
    }
}
