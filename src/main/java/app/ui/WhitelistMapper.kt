package app.ui

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Combines a retry permission with the current attempt number: hands the attempt on and counts it
 * in [attempts], so the next failure sees the next number.
 */
internal class WhitelistMapper(
    private val attempts: BehaviorSubject<Int>
) : BiFunction<Boolean, Int, Int> {
    override fun apply(allowed: Boolean, attempt: Int): Int {
        attempts.onNext(attempt + 1)
        return attempt
    }
}
