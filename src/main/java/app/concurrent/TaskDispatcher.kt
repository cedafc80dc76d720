package app.concurrent

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.content.IntentFilter

import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import androidx.room.RoomDatabase
import androidx.work.multiprocess.RemoteWorkManagerClient
import androidx.work.multiprocess.RemoteDispatcher

import app.auth2.UniversalLinkResolver
import app.debugflags.IgnoredThreat
import app.exception.BillingResultException
import app.referrer2.ReferrerCancelAction
import app.rx.BroadcastObservable
import app.scan4.ScanResult
import app.ui.nullIfDisposed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams

import kotlin.collections.CollectionsKt

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigCacheClient

import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineStart

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

import handlers.HandledEvent

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import java.util.Date
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import timber.log.Timber
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import network.NetworkCallbackEmitter
import network.NetworkMonitor
import com.android.billingclient.api.BillingResult
import androidx.room.rxjava3.RxRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.RxCancellable
import kotlinx.coroutines.rx3.RxConvertKt
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import androidx.work.multiprocess.parcelable.ParcelableWorkRequests

/**
 * Shared implementation of several callback interfaces; [kind] selects the operation
 * performed on [first] and [second].
 */
class TaskDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Resolver, ObservableOnSubscribe<Any?>, RemoteDispatcher,
    SingleOnSubscribe<Any?>, ProductDetailsResponseListener,
    CriticalSection, SQLiteEventStore, Continuation {

    override fun execute(): Any? {
        // Kinds 9 and every other value reach this method; both cast first to SQLiteEventStore, so
        // a wrong holder fails before any work.
        val target = first as SQLiteEventStore
        val data = second
        when (kind) {
            9 -> {
                val events = data as Iterable<*>
                val eventDao = target.eventStore as SQLiteEventStore
                val iterator = events.iterator()
                // An empty list compiles no statement, which keeps an empty "in" clause out of the
                // SQL.
                if (iterator.hasNext()) {
                    val query = StringBuilder("DELETE FROM events WHERE _id in ")
                    query.append(SQLiteEventStore.toInClause(events))
                    eventDao.db.compileStatement(query.toString()).execute()
                }
                return null
            }

            else -> {
                // Keys are payload strings and values are Int seconds widened to Long; each entry
                // is written in its own transaction, so a failure keeps earlier writes.
                val invalid = data as Map<*, *>
                for ((key, value) in invalid.entries) {
                    val utcTimestampSeconds = (value as Int).toLong()
                    val status = Reason.INVALID_PAYLOD
                    val payload = key as String
                    val eventDao2 = target.metricsStore as SQLiteEventStore
                    eventDao2.inTransaction(SQLiteEventStore(payload, utcTimestampSeconds, status))
                }
                return null
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val first = first
        val second = second
        when (kind) {
            1 -> RxRoom.d(first as Array<String>, second as RoomDatabase, emitter)
            3 -> {
                val list = first as List<IgnoredThreat>
                val res = second as ScanResult
                // Emits only ignored threats whose file path matches no found infection, then
                // completes; an empty list completes at once.
                list.filter { item ->
                    res.foundInfections.filter { it.path == item.threat.filePath }
                        .isEmpty()
                }.forEach { emitter.onNext(it) }
                emitter.onComplete()
            }

            4 -> BroadcastObservable.subscribeReceiver(first as BroadcastObservable, second as IntentFilter, emitter)
            8 -> {
                val connectivityManager = first as ConnectivityManager
                val networkMonitor = second as NetworkMonitor
                val networkRequest = NetworkRequest.Builder().addTransportType(1).build()
                val networkCallbackEmitter = NetworkCallbackEmitter(networkMonitor, emitter)
                connectivityManager.registerNetworkCallback(networkRequest, networkCallbackEmitter)
                // Disposing the observable runs this action, which gets the manager and the
                // registered callback so that callback can be released.
                emitter.setCancellable(ReferrerCancelAction(2, connectivityManager, networkCallbackEmitter))
            }

            else -> {
                emitter.setCancellable(RxCancellable(
                    BuildersKt.launch(
                        GlobalScope,
                        Dispatchers.unconfined.plus(first as CoroutineContext),
                        CoroutineStart.ATOMIC,
                        RxConvertKt(second as Flow, emitter, null)
                    )
                ))
            }
        }
    }

    /**
     * This ignores kind: first and second go straight to the client call.
     */
    override fun execute(request: Any?, callback: androidx.work.multiprocess.IWorkManagerImplCallback) {
        RemoteWorkManagerClient.a(
            first as ParcelableWorkRequests, second as String,
            request as androidx.work.multiprocess.IWorkManagerImpl, callback
        )
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when (kind) {
            5 -> {
                val productIds = first as List<String>
                (second as BillingClient).queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(productIds.map {
                        Product.newBuilder().setProductId(
                            it
                        ).setProductType("subs").build()
                    }).build(), TaskDispatcher(6, emitter, productIds)
                )
            }

            else -> UniversalLinkResolver.enqueueUniversalLinkRequest(
                first as Uri,
                second as UniversalLinkResolver,
                emitter
            )
        }
    }

    /**
     * This ignores kind, so kind 0 lands here too; second is returned unchanged.
     */
    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer): Any? {
        val data = second

        (first as Deferred).invokeOnCompletion { cause ->
            if (cause != null) {
                // Cancellation cancels the future instead of failing it; any other cause becomes
                // its exception.
                if (cause is CancellationException) {
                    completer.d = true
                    val futureToo = completer.b
                    if (futureToo != null && futureToo.c.cancel(true)) {
                        // The references are dropped only when the cancel succeeded.
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } else {
                    completer.setException(cause)
                }
            } else {
                val result = (first as Deferred).getCompleted()
                completer.d = true
                val futureToo = completer.b
                if (futureToo != null && futureToo.c.set(result)) {
                    // The references are dropped only when the result was accepted.
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            }
        }

        return data
    }

    /**
     * first runs before second; if first throws, second is skipped.
     */
    override fun handle(event: HandledEvent) {
        (first as SQLiteEventStore).handle(event)
        (second as SQLiteEventStore).handle(event)
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<*>) {
        val products = second as List<*>
        // Zero resolves the single with the list; any other code logs the ids and fails it.
        if (billingResult.a == 0) {
            (first as SingleEmitter<Any?>).nullIfDisposed()?.onSuccess(productDetailsList)
        } else {
            // 63: every optional argument takes its default value
            Timber.Forest.w(
                "Google queryProductDetailsAsync callback for ${CollectionsKt.joinItems(products, null, null, null, null, 63)} BillingResult=$billingResult"
            )
            (first as SingleEmitter<Any?>).nullIfDisposed()?.onError(
                BillingResultException(billingResult.a, billingResult)
            )
        }
    }

    override fun then(task: Task): Any? {
        // Kinds 12 and 13 pass a Date and a Map; every other kind chains on the Task in
        // second.
        return when (kind) {
            12 -> ConfigFetchHandler.c(
                first as ConfigFetchHandler,
                second as Date,
                task
            )

            13 -> ConfigFetchHandler.d(
                first as ConfigFetchHandler,
                second as Map<*, *>,
                task
            )

            else -> ConfigCacheClient.a(
                first as ConfigCacheClient,
                second as Task, task
            )
        }
    }
}
