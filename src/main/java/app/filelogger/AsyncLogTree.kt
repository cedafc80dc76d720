/*
 * Makes any Timber tree asynchronous. log() formats each message on the calling thread and pushes
 * it into a shared flow. One coroutine on a dedicated single-thread dispatcher collects the flow
 * and forwards the events to the wrapped tree in order. Callers never wait on the wrapped tree,
 * which is touched only from that one thread.
 */
package app.filelogger

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

internal class AsyncLogTree(val wrapped: Timber.Tree) : Timber.Tree() {

    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Failures in the collecting coroutine are reported through the wrapped tree itself.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        wrapped.e(throwable)
    }

    private val coroutineName = CoroutineName(AsyncLogTree::class.java.simpleName)

    private val coroutineScope = CoroutineScope(
        dispatcher +
                SupervisorJob() +
                exceptionHandler +
                coroutineName
    )

    /**
     * With DROP_OLDEST, tryEmit never has to wait. When a burst outgrows the extra buffer, the
     * oldest pending events are lost and callers are not blocked.
     */
    private val logChannel = MutableSharedFlow<LogEvent>(
        replay = 1,
        extraBufferCapacity = 100000,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val formatter = TimestampLogFormatter()

    /**
     * The single collector is the only writer to the wrapped tree. It subscribes at once
     * (undispatched), so no event logged after construction is lost to the replay of one.
     */
    init {
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            logChannel
                .collect { event ->
                    wrapped.log(event.priority, event.t, event.message)
                }
        }
    }

    /**
     * Formatting happens here and not in the collector, because TimestampLogFormatter reads the
     * current thread's stack and id. The tag reaches only the formatter and is never passed to the
     * wrapped tree.
     */
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        logChannel.tryEmit(
            LogEvent(
                priority = priority,
                message = formatter.format(priority, tag, message),
                t = throwable
            )
        )
    }
}
