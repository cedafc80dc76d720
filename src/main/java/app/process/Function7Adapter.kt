package app.process

import io.reactivex.rxjava3.functions.Function7

/**
 * Lets a Kotlin Function7 serve as an RxJava Function7; arguments stay in order.
 */
class Function7Adapter(val function: kotlin.jvm.functions.Function7<Any, Any, Any, Any, Any, Any, Any, Any>) : Function7<Any, Any, Any, Any, Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any, t7: Any): Any {
        return function(t1, t2, t3, t4, t5, t6, t7)
    }
}
