package app.concurrent

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver

import app.debugflags.IgnoredThreat
import app.scan4.ScanResult

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

import java.util.concurrent.CancellationException

/**
 * Shared implementation of several callback interfaces; [kind] selects the operation
 * performed on [first] and [second]. Kind 0 completes a future from a Deferred
 * (asListenableFuture); kind 3 emits the ignored threats that the last scan no longer finds.
 * The product-details kinds 5 and 6 live in app.billing.ProductDetailsRequest.
 */
class TaskDispatcher<T : Any>(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Resolver<T>, ObservableOnSubscribe<T> {

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: ObservableEmitter<T>) {
        val first = first
        val second = second
        when (kind) {
            3 -> {
                val list = first as List<IgnoredThreat>
                val res = second as ScanResult
                // Emits only ignored threats whose file path matches no found infection, then
                // completes; an empty list completes at once.
                list.filter { item ->
                    res.foundInfections.filter { it.path == item.threat.filePath }
                        .isEmpty()
                }.forEach { emitter.onNext(it as T) }
                emitter.onComplete()
            }
        }
    }

    /**
     * This ignores kind, so kind 0 lands here too; second is returned unchanged.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: Completer<T>): Any? {
        val data = second

        (first as Deferred<T>).invokeOnCompletion { cause ->
            if (cause != null) {
                // Cancellation cancels the future instead of failing it; any other cause becomes
                // its exception.
                if (cause is CancellationException) {
                    completer.setCancelled()
                } else {
                    completer.setException(cause)
                }
            } else {
                completer.set((first as Deferred<T>).getCompleted())
            }
        }

        return data
    }
}
