package app.concurrent

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.content.IntentFilter

import androidx.concurrent.futures.k_2
import androidx.room.z1_2
import androidx.work.multiprocess.RemoteWorkManagerClient
import androidx.work.multiprocess.s_2

import app.auth2.UniversalLinkResolver
import app.debugflags.IgnoredThreat
import app.exception.BillingResultException
import app.referrer2.ReferrerCancelAction
import app.rx.BroadcastObservable
import app.scan4.ScanResult
import app.ui.nullIfDisposed

import billing.DetectionDaoImpl
import billing.ProductQuery
import billing.ResponseListener
import billing.ResponseParams

import collections.CollectionStrings

import com.google.firebase.remoteconfig.internal.n_2
import com.google.firebase.remoteconfig.internal.t_2

import coroutines.ConsumedUiEvent
import coroutines.CoroutineDispatchers
import coroutines.CoroutineJob
import coroutines.GlobalLaunchScope
import coroutines.LaunchMode

import events.EventStoreHolder
import events.InvalidPayloadWrite

import handlers.EventHandler
import handlers.HandledEvent

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import java.util.Date
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import logging.Logger2
import metrics.PayloadStatus
import network.NetworkCallbackEmitter
import network.NetworkMonitor
import billing.v_2
import r3.f_2
import rn.o_2
import rxbridge.CancelOnDisposeHandle
import rxbridge.LaunchCoroutineBlock
import storage.EventDao
import sync.GuardedBlock
import tasks.TaskContinuation
import tasks.TaskResult
import work.WorkPayload

/**
 * Shared implementation of several callback interfaces; [kind] selects the operation
 * performed on [first] and [second].
 */
class TaskDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : k_2, ObservableOnSubscribe<Any?>, s_2,
    SingleOnSubscribe<Any?>, ResponseListener,
    GuardedBlock, EventHandler, TaskContinuation {

    override fun execute(): Any? {
        // Kinds 9 and every other value reach this method; both cast first to EventStoreHolder, so
        // a wrong holder fails before any work.
        val target = first as EventStoreHolder
        val data = second
        when (kind) {
            9 -> {
                val events = data as Iterable<*>
                val eventDao = target.eventStore as EventDao
                val iterator = events.iterator()
                // An empty list compiles no statement, which keeps an empty "in" clause out of the
                // SQL.
                if (iterator.hasNext()) {
                    val query = StringBuilder("DELETE FROM events WHERE _id in ")
                    query.append(EventDao.toInClause(events))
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
                    val status = PayloadStatus.INVALID_PAYLOD
                    val payload = key as String
                    val eventDao2 = target.metricsStore as EventDao
                    eventDao2.inTransaction(InvalidPayloadWrite(payload, utcTimestampSeconds, status))
                }
                return null
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val first = first
        val second = second
        when (kind) {
            1 -> f_2.d(first as Array<String>, second as z1_2, emitter)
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
                emitter.setCancellable(CancelOnDisposeHandle(
                    ConsumedUiEvent.launch(
                        GlobalLaunchScope,
                        CoroutineDispatchers.unconfined.plus(first as CoroutineContext),
                        LaunchMode.ATOMIC,
                        LaunchCoroutineBlock(second as o_2, emitter, null)
                    )
                ))
            }
        }
    }

    /**
     * This ignores kind: first and second go straight to the client call.
     */
    override fun execute(request: Any?, callback: androidx.work.multiprocess.i_2) {
        RemoteWorkManagerClient.a(
            first as WorkPayload, second as String,
            request as androidx.work.multiprocess.f_2, callback
        )
    }

    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when (kind) {
            5 -> {
                val productIds = first as List<String>
                (second as DetectionDaoImpl).queryProductDetailsAsync(
                    ResponseParams.newBuilder().setProductList(productIds.map {
                        ProductQuery.newBuilder().setProductId(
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
    override fun attachCompleter(completer: androidx.concurrent.futures.j_2): Any? {
        val data = second

        (first as CoroutineJob).invokeOnCompletion { cause ->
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
                val result = (first as CoroutineJob).getCompleted()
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
        (first as EventHandler).handle(event)
        (second as EventHandler).handle(event)
    }

    override fun onProductDetailsResponse(billingResult: v_2, productDetailsList: List<*>) {
        val products = second as List<*>
        // Zero resolves the single with the list; any other code logs the ids and fails it.
        if (billingResult.a == 0) {
            (first as SingleEmitter<Any?>).nullIfDisposed()?.onSuccess(productDetailsList)
        } else {
            // 63: every optional argument takes its default value
            Logger2.Forest.w(
                "Google queryProductDetailsAsync callback for ${CollectionStrings.joinItems(products, null, null, null, null, 63)} BillingResult=$billingResult"
            )
            (first as SingleEmitter<Any?>).nullIfDisposed()?.onError(
                BillingResultException(billingResult.a, billingResult)
            )
        }
    }

    override fun then(task: TaskResult): Any? {
        // Kinds 12 and 13 pass a Date and a Map; every other kind chains on the TaskResult in
        // second.
        return when (kind) {
            12 -> n_2.c(
                first as n_2,
                second as Date,
                task
            )

            13 -> n_2.d(
                first as n_2,
                second as Map<*, *>,
                task
            )

            else -> t_2.a(
                first as t_2,
                second as TaskResult, task
            )
        }
    }
}
