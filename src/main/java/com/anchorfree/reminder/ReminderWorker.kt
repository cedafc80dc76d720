/*
 * WorkManager worker that calls reminderFactory.incrementCounterAndSetMeTime once for each of its
 * tags.
 */
package com.anchorfree.reminder

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import reminder.ReminderFactory
import timber.log.Timber

class ReminderWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val reminderFactory: ReminderFactory
) : Worker(context, workerParameters) {

    override fun doWork(): ListenableWorker.Result {
        return runCatching {
            Timber.i("#REMINDER >> ReminderWorker >> doWork for tags [${tags.joinToString()}]")
            // WorkManager adds the worker's class name as a tag on every request, so that tag is
            // skipped.
            tags.filter { it != ReminderWorker::class.java.name }.forEach { tag ->
                reminderFactory.incrementCounterAndSetMeTime(tag)
            }
            ListenableWorker.Result.success()
        }.getOrElse {
            ListenableWorker.Result.failure()
        }
    }
}
