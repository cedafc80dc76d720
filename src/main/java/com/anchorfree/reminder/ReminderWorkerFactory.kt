package com.anchorfree.reminder

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import reminder.ReminderFactory

/**
 * Builds ReminderWorker with its ReminderFactory, which WorkManager's default factory cannot pass;
 * other workers are left to the default factory.
 */
class ReminderWorkerFactory(private val reminderFactory: ReminderFactory) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == ReminderWorker::class.java.name) {
            ReminderWorker(appContext, workerParameters, reminderFactory)
        } else {
            null
        }
}
