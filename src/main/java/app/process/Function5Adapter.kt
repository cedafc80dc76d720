package app.process

import io.reactivex.rxjava3.functions.Function5
import app.functions.Combiner5

/**
 * Lets a Combiner5 serve as an RxJava Function5; arguments stay in order.
 */
class Function5Adapter(val function: Combiner5) : Function5<Any, Any, Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any {
        return function(t1, t2, t3, t4, t5)
    }
}
