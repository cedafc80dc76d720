package app.ui

import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.atomic.AtomicBoolean

class OnceFilter<T : Any>(
    private val predicate: (T) -> Boolean,
    private val pending: AtomicBoolean
) : Predicate<T> {
    override fun test(it: T): Boolean {
        // While pending is true the first matching item is dropped and clears it; later matching
        // items and all other items pass.
        return if (predicate(it)) !pending.getAndSet(false) else true
    }
}
