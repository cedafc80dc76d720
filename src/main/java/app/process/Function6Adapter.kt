package app.process

import io.reactivex.rxjava3.functions.Function6

/**
 * Lets a Kotlin Function6 serve as an RxJava Function6; arguments stay in order.
 */
class Function6Adapter(val function: kotlin.jvm.functions.Function6<Any, Any, Any, Any, Any, Any, Any>) : Function6<Any, Any, Any, Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any): Any {
        return function(t1, t2, t3, t4, t5, t6)
    }
}
