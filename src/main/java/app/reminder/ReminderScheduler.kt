/*
 * Schedules and cancels ReminderWorker jobs through WorkManager, using the reminder tag both as
 * the unique work name and as the work tag. Periodic and one-time requests are built the same way,
 * with an optional connected-network constraint. Both are enqueued as unique work, so a repeat
 * call for the same tag changes the existing work instead of adding a second job. The WorkManager
 * instance is fetched from the provider on each call.
 */
package app.reminder

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import reminder.ReminderScheduler
import com.anchorfree.reminder.ReminderWorker
import javax.inject.Provider
import java.time.Duration
import java.util.concurrent.TimeUnit
import timber.log.Timber

class WorkManagerReminderScheduler(private val workManager: Provider<WorkManager>) : ReminderScheduler {

    /**
     * Cancels by tag, which every request built here carries, so both periodic and one-time work
     * for the tag stop.
     */
    override fun cancelReminder(reminderTag: String) {
        workManager.get().cancelAllWorkByTag(reminderTag)
    }

    override fun schedulePeriodicReminder(
        reminderTag: String,
        period: Duration,
        initialDelay: Duration,
        requiresInternet: Boolean
    ) {
        val validPeriod = period.toMillis()
        // Period and delay are passed in whole seconds, so fractions are dropped; for example,
        // 90.5 s becomes 90 s. WorkManager raises periods below its 15-minute minimum to that
        // minimum.
        val reminderRequest =
            PeriodicWorkRequest.Builder(ReminderWorker::class.java, period.seconds, TimeUnit.SECONDS)
                .setInitialDelay(initialDelay.seconds, TimeUnit.SECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .apply {
                            setRequiredNetworkType(
                                if (requiresInternet) {
                                    NetworkType.CONNECTED
                                } else {
                                    NetworkType.NOT_REQUIRED
                                }
                            )
                        }
                        .build()
                )
                .addTag(reminderTag)
                .build()
        workManager.get()
            .enqueueUniquePeriodicWork(
                reminderTag,
                ExistingPeriodicWorkPolicy.UPDATE,
                reminderRequest
            )
            .result
            .also {
                // Logged right after enqueueing; nothing here waits for the operation to finish.
                Timber.i(
                    "#REMINDER >> schedulePeriodicReminder(reminderTag=%s, period=%s, requiresInternet=%s) >> %s",
                    reminderTag,
                    period,
                    requiresInternet,
                    it
                )
            }
    }

    override fun scheduleReminder(
        reminderTag: String,
        initialDelay: Duration,
        requiresInternet: Boolean
    ) {
        val reminderRequest =
            OneTimeWorkRequest.Builder(ReminderWorker::class.java)
                .setInitialDelay(initialDelay.toMillis(), TimeUnit.MILLISECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .apply {
                            setRequiredNetworkType(
                                if (requiresInternet) {
                                    NetworkType.CONNECTED
                                } else {
                                    NetworkType.NOT_REQUIRED
                                }
                            )
                        }
                        .build()
                )
                .addTag(reminderTag)
                .build()

        workManager.get()
            .enqueueUniqueWork(
                reminderTag,
                ExistingWorkPolicy.REPLACE,
                reminderRequest
            )
            .result
            .also {
                Timber.i(
                    "#REMINDER >> scheduleReminder(reminderTag=%s, initialDelay=%s, requiresInternet=%s) >> %s",
                    reminderTag,
                    initialDelay,
                    requiresInternet,
                    it
                )
            }
    }
}
