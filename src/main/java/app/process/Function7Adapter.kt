package app.process

import io.reactivex.rxjava3.functions.Function7
import app.functions.Combiner7

/**
 * Lets a Combiner7 serve as an RxJava Function7; arguments stay in order.
 */
class Function7Adapter(val function: Combiner7) : Function7<Any, Any, Any, Any, Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any, t7: Any): Any {
        return function(t1, t2, t3, t4, t5, t6, t7)
    }
}
