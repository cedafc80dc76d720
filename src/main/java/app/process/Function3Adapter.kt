package app.process

import io.reactivex.rxjava3.functions.Function3

/**
 * Lets a Kotlin Function3 serve as an RxJava Function3; arguments stay in order.
 */
class Function3Adapter(val function: kotlin.jvm.functions.Function3<Any, Any, Any, Any>) : Function3<Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        return function(t1, t2, t3)
    }
}
