package talnevan

import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps every value with Optional.c so it matches Optional<Any> consumers.
 */
object OptionalWrapper : Function<Any, Optional<Any>> {
    override fun apply(it: Any): Optional<Any> = Optional.of(it)
}
