package app.process

import io.reactivex.rxjava3.functions.BiFunction
import kotlin.jvm.functions.Function2

/**
 * Bridges a Kotlin Function2 to RxJava's BiFunction; values are untyped, callers cast.
 */
class BiFunctionAdapter(val function: Function2<Any, Any, Any>) : BiFunction<Any, Any, Any> {

    override fun apply(t1: Any, t2: Any): Any {
        return function(t1, t2)
    }
}
