package app.process

import io.reactivex.rxjava3.functions.Function3
import app.functions.Combiner3

/**
 * Lets a Combiner3 serve as an RxJava Function3; arguments stay in order.
 */
class Function3Adapter(val function: Combiner3) : Function3<Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        return function(t1, t2, t3)
    }
}
