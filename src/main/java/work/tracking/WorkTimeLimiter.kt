/*
 * Limits how long tracked work may run. track stores a runnable per token and schedules it after
 * timeoutMillis, and when it fires it stops that work through the launcher. cancel removes the
 * runnable and unschedules it. The token-to-runnable map is only read or written under one lock,
 * so track and cancel can be called from different threads.
 */
package work.tracking

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit

class WorkTimeLimiter(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    val timeoutMillis: Long
) {
    private val lock = Any()
    private val tracked = mutableMapOf<StartStopToken, Runnable>()

    /**
     * The limit defaults to 90 minutes, which is 5,400,000 ms.
     */
    constructor(
        runnableScheduler: RunnableScheduler,
        launcher: WorkLauncher
    ) : this(
        runnableScheduler = runnableScheduler,
        launcher = launcher,
        timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    )

    fun track(token: StartStopToken) {
        // Stops the work once the timeout has passed.
        val worker = TimeLimitedRunnable(this, token)
        synchronized(lock) { tracked[token] = worker }
        runnableScheduler.scheduleWithDelay(timeoutMillis, worker)
    }

    fun cancel(token: StartStopToken) {
        // For a token that is not tracked, nothing is unscheduled.
        val runnable = synchronized(lock) { tracked.remove(token) }
        if (runnable != null) runnableScheduler.cancel(runnable)
    }

    private class TimeLimitedRunnable(
        private val limiter: WorkTimeLimiter,
        private val token: StartStopToken
    ) : Runnable {
        override fun run() {
            // Fires once timeoutMillis has passed, unless cancel unscheduled it first.
            limiter.stopTracked(token)
        }
    }

    companion object {
        private fun WorkTimeLimiter.stopTracked(token: StartStopToken) {
            launcher.stopWork(token, 3)
        }
    }
}
