package app.daemon

import app.product.CoroutineSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The coroutine settings every [Daemon] gets before it starts: one supervisor job, so that a
 * failing daemon job does not cancel the others, on the default dispatcher.
 */
object DaemonModule {
    fun coroutineSettings(): CoroutineSettings {
        val job = SupervisorJob()
        val dispatcher = Dispatchers.Default
        val context = job + dispatcher
        return CoroutineSettings(job, dispatcher, context, CoroutineScope(context))
    }
}
