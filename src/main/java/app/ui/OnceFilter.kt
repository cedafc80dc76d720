package app.ui

import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.atomic.AtomicBoolean

class OnceFilter<T : Any>(
    private val predicate: (T) -> Boolean,
    private val pending: AtomicBoolean
) : Predicate<T> {
    override fun test(it: T): Boolean {
        // Matching items pass only while pending is true, and the first one clears it. Other items
        // always pass.
        return if (predicate(it)) !pending.getAndSet(false) else true
    }
}
