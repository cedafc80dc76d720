package app.ui

import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.atomic.AtomicBoolean

class OnceFilter(
    private val predicate: (Any) -> Boolean,
    private val pending: AtomicBoolean
) : Predicate<Any> {
    override fun test(it: Any): Boolean {
        // Matching items pass only while pending is true, and the first one clears it. Other items
        // always pass.
        return if (predicate(it)) !pending.getAndSet(false) else true
    }
}
