package app.update4

import io.reactivex.rxjava3.functions.Function

/**
 * A failed store lookup reads as store version code 0, so it cannot fail the required-version zip.
 */
object ErrorMapper : Function<Throwable, Int> {
    override fun apply(t: Throwable) = 0
}
