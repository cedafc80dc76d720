package app.process

import io.reactivex.rxjava3.functions.Function9

/**
 * Lets a Kotlin Function9 serve as an RxJava Function9; arguments pass through in order.
 */
class Function9Adapter(val function: kotlin.jvm.functions.Function9<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any>) : Function9<Any, Any, Any, Any, Any, Any, Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any, t7: Any, t8: Any, t9: Any): Any {
        return function(t1, t2, t3, t4, t5, t6, t7, t8, t9)
    }
}
