package app.process

import io.reactivex.rxjava3.functions.Function8

/**
 * Lets a Kotlin Function8 serve as an RxJava Function8; arguments stay in order.
 */
class Function8Adapter(val function: kotlin.jvm.functions.Function8<Any, Any, Any, Any, Any, Any, Any, Any, Any>) : Function8<Any, Any, Any, Any, Any, Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any, t7: Any, t8: Any): Any {
        return function(t1, t2, t3, t4, t5, t6, t7, t8)
    }
}
