package app.process

import io.reactivex.rxjava3.functions.Function4

/**
 * Lets a Kotlin Function4 serve as an RxJava Function4; arguments stay in order.
 */
class Function4Adapter(val function: kotlin.jvm.functions.Function4<Any, Any, Any, Any, Any>) : Function4<Any, Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any {
        return function(t1, t2, t3, t4)
    }
}
