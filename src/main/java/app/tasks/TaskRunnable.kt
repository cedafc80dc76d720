/*
 * Packs many unrelated deferred actions into one Runnable class. A caller picks an action by its
 * integer kind and supplies a target and an argument. run() switches on kind, casts both values to
 * the types that branch expects, and performs one call or small block. Instances share no state. A
 * kind paired with wrongly typed objects fails with ClassCastException only when run() executes,
 * not at construction.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.TransactionExecutor
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.animation.ext.ActionAnimatorListener
import app.rx.BroadcastObservable
import app.ui.binding.NorneZoBinding
import callbacks.CallbackRegistry
import callbacks.PendingResults
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.base.h2_2
import com.google.common.collect.f2_2
import debug.config.DebugConfigManager
import androidx.core.content.res.ResourcesCompat.FontCallback
import items.ItemRegistry
import results.ResultCallback
import viewtags.ViewTagConfig
import work.tracking.WorkTimeLimiter

// Runs one of several deferred actions, selected by [kind], on [target] and [argument].
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Fixes kind to 9 and stores the executor as target and the command as argument, matching the
     * casts in branch 9.
     */
    constructor(command: Runnable, executor: TransactionExecutor) : this(9, executor, command)

    /**
     * The suppression covers the unchecked Array<View> and Array<String> casts in branches 2 and
     * 8.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 4, 19 to 23, anything above 28 and any negative value have no branch of their own
        // and fall through to the else branch.
        when (kind) {
            // The finally block calls completeTask whether the runnable returns or throws, so the
            // runner always learns that the task ended.
            0 -> {
                val sequentialRunner = target as SequentialRunner
                val runnable = argument as Runnable
                try {
                    runnable.run()
                } finally {
                    sequentialRunner.completeTask()
                }
            }
            1 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                val longSparseArray = argument as LongSparseArray<*>
                androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat.a(delegate, longSparseArray)
            }
            // A tag key of -1 turns its step off. With timestampTagKey set, every view is stamped
            // with System.nanoTime under that key. Then, with clearTagKey set, every view's tag
            // under that key is set to null.
            2 -> {
                val viewTagConfig = target as ViewTagConfig
                val viewArr = argument as Array<View>
                if (viewTagConfig.timestampTagKey != -1) {
                    for (view in viewArr) {
                        view.setTag(viewTagConfig.timestampTagKey, System.nanoTime())
                    }
                }
                if (viewTagConfig.clearTagKey != -1) {
                    for (view2 in viewArr) {
                        view2.setTag(viewTagConfig.clearTagKey, null)
                    }
                }
            }
            3 -> (target as FontCallback).onFontRetrieved(argument as Typeface)
            // Logs the violation with its location string, then rethrows it, so run() never
            // returns normally for this kind.
            5 -> {
                val str = target as String
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $str", violation)
                throw violation
            }
            6 -> androidx.lifecycle.DispatchQueue.a(target as androidx.lifecycle.DispatchQueue, argument as Runnable)
            7 -> (target as ProfileInstallerInitializer).installAfterDelay(argument as Context)
            8 -> {
                val database = target as androidx.room.MultiInstanceInvalidationClient
                val tables = argument as Array<String>
                database.invalidationTracker.notifyObserversByTableNames(*tables)
            }
            // Uses the same try/finally shape as kind 0: scheduleNext runs even when the command
            // throws, so the executor can still schedule its next task.
            9 -> {
                val executor = target as TransactionExecutor
                val runnable2 = argument as Runnable
                try {
                    runnable2.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            10 -> androidx.work.impl.Processor.a(
                target as androidx.work.impl.Processor,
                argument as com.google.common.util.concurrent.ListenableFuture
            )
            11 -> WorkTimeLimiter.stopTracked(target as WorkTimeLimiter, argument as androidx.work.impl.StartStopToken)
            12 -> ItemRegistry.register(target as List<*>, argument as ItemRegistry)
            // The foreground-info future is chained into the settable future only while runner.b
            // is not cancelled. Otherwise the settable future is cancelled, with interruption
            // allowed.
            13 -> {
                val runner = target as androidx.work.impl.utils.WorkForegroundRunnable
                val future = argument as androidx.work.impl.utils.futures.SettableFuture
                if (!runner.b.isCancelled) {
                    future.setFuture(runner.e.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
            }
            14 -> ConstraintTrackingWorker.b(
                target as ConstraintTrackingWorker,
                argument as com.google.common.util.concurrent.ListenableFuture
            )
            15 -> (target as com.airbnb.lottie.LottieAnimationView).removeAnimatorListener(argument as ActionAnimatorListener)
            16 -> BroadcastObservable.unregisterReceiver(target as BroadcastObservable, argument as BroadcastReceiver)
            17 -> {
                DebugConfigManager.startComponent(target as ComponentName, argument as DebugConfigManager)
                throw NullPointerException()
            }
            // Uses 4 (View.INVISIBLE, which keeps the title's space) for an empty list, and 0
            // (View.VISIBLE) otherwise.
            18 -> (target as NorneZoBinding).norneZoListTitle.visibility =
                if ((argument as List<*>).isEmpty()) 4 else 0
            // Passing false tells JobScheduler not to reschedule the finished job.
            24 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            25 -> com.google.android.material.datepicker.h_2.b(
                target as com.google.android.material.datepicker.h_2,
                argument as String
            )
            26 -> com.google.common.util.concurrent.w_2.s(
                target as com.google.common.util.concurrent.w_2,
                argument as f2_2
            )
            27 -> com.google.common.util.concurrent.e0_2.a(argument as Runnable, target as h2_2)
            28 -> (target as CallbackRegistry).register(argument as ResultCallback)
            else -> {
                // Under the pendingResults lock, the callback is queued while results is still
                // null. Once results exists, the callback's get() value is added to it directly.
                // The lock keeps the null check and the add together against other threads holding
                // it.
                val pendingResults = target as PendingResults
                val resultCallback = argument as ResultCallback
                synchronized(pendingResults) {
                    if (pendingResults.results == null) {
                        pendingResults.queued.add(resultCallback)
                    } else {
                        pendingResults.results.add(resultCallback.get())
                    }
                }
            }
        }
    }
}
