package app.process

import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.functions.Function1

/**
 * Bridges a Kotlin Function1 to RxJava's Function; results must be non-null.
 */
class FunctionAdapter(val function: Function1<Any, Any>) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return function(t)
    }
}
