package app.ui

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Waits 2^attempt seconds before the next retry (1 s, 2 s, 4 s...); once [maxAttempts] retries
 * have been made, it signals an error that ends the retries.
 */
internal class RetryDelayMapper(
    private val scheduler: Scheduler,
    private val maxAttempts: Int
) : Function<Int, ObservableSource<Long>> {
    override fun apply(attempt: Int): ObservableSource<Long> =
        if (attempt >= maxAttempts) {
            Observable.error(IllegalStateException("gave up after $maxAttempts retries"))
        } else {
            Observable.timer(1L shl attempt.coerceAtMost(30), TimeUnit.SECONDS, scheduler)
        }
}
