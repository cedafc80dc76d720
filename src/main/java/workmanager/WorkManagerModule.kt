/*
 * Supplies the WorkManager instance for the given context.
 */
package workmanager

import android.content.Context
import androidx.work.WorkManager

object WorkManagerModule {
    internal fun provideWorkManager(context: Context): WorkManager = WorkManager.getInstance(context)
}
