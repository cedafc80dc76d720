package app.time

/**
 * The wall clock, in milliseconds since the epoch; a seam for code that measures or stamps time.
 */
interface Clock {
    fun currentTimeMillis(): Long
}

/**
 * The system's wall clock.
 */
object SystemClockTime : Clock {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
