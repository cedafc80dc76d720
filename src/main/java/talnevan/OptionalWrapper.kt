package talnevan

import com.google.common.base.d1_2
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps every value with d1_2.c so it matches d1_2<Any> consumers.
 */
object OptionalWrapper : Function<Any, d1_2<Any>> {
    override fun apply(it: Any): d1_2<Any> = d1_2.c(it)
}
