/*
 * Runs one attempt at a scheduled transport event: it first runs a guarded action through the
 * SQLiteEventStore, then, when a connected network is active, passes the event to
 * logAndUpdateState with the current attempt. Offline, it schedules attempt + 1 inside a database
 * transaction, waiting out a locked database; a SynchronizationException also schedules attempt +
 * 1. The supplied runnable runs last on every path through run.
 */
package scanner;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Objects;

/**
 * Mode 2 of SignatureUpdateTask as the decompiler merged it: a lambda of the transport runtime
 * (com.google.android.datatransport, not on the class path) that handles or reschedules a
 * scheduled event. Nothing in the app creates it.
 */
public final class TransportEventTask implements Runnable {

    /**
     * Set to 2 by the only constructor; run has only a default branch, so the value is never
     * consulted.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    /**
     * Number of this try; each reschedule uses attempt + 1, so attempt 3 schedules attempt 4.
     */
    public final int attempt;
    public final Object third;

    public TransportEventTask(EventStore eventStoreHolder, EventInternal schedulableEvent, int attempt, Runnable runnable) {
        this.mode = 2;
        this.first = eventStoreHolder;
        this.second = schedulableEvent;
        this.attempt = attempt;
        this.third = runnable;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                EventStore eventStoreHolder = (EventStore) first;
                EventInternal schedulableEvent = (EventInternal) second;
                Runnable runnable = (Runnable) third;
                WorkScheduler jobScheduler = eventStoreHolder.jobScheduler;
                ClientHealthMetricsStore schedulerStore = eventStoreHolder.schedulerStore;
                try {
                    SchedulerConfig workSchedulerContext = eventStoreHolder.schedulerContext;
                    // A null scheduler context throws NullPointerException here; it is not caught,
                    // but the finally still runs the runnable before it propagates.
                    Objects.requireNonNull(workSchedulerContext);
                    androidx.core.app.l_2 lVar = new androidx.core.app.l_2(workSchedulerContext, 20);
                    SQLiteEventStore eventDao = (SQLiteEventStore) schedulerStore;
                    eventDao.runGuarded(lVar);
                    // No active network gives null, which is treated like a disconnected one.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) eventStoreHolder.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        // Online: the event is handed on with the unchanged attempt, and nothing
                        // is rescheduled in this method.
                        eventStoreHolder.logAndUpdateState(schedulableEvent, attempt);
                    } else {
                        // Offline: reschedule the next attempt inside a transaction, retrying while the database is locked
                        SQLiteDatabase db = eventDao.getDb();
                        CriticalSection entryEmitter = new CriticalSection(15);
                        Clock clock2 = (Clock) eventDao.clock;
                        long startTime = clock2.getTime();
                        while (true) {
                            try {
                                db.beginTransaction();
                            } catch (SQLiteDatabaseLockedException e) {
                                // Retries every 50 ms until lockTimeoutMs has passed since
                                // startTime; with a 1000 ms timeout that is about 20 tries before
                                // entryEmitter.apply receives the exception.
                                if (clock2.getTime() < ((EventStoreConfig) eventDao.config).lockTimeoutMs + startTime) {
                                    SystemClock.sleep(50L);
                                    continue;
                                }
                                entryEmitter.apply(e);
                            }
                            try {
                                // The transaction is marked successful only after schedule
                                // returns; if schedule throws, endTransaction rolls it back.
                                jobScheduler.schedule(schedulableEvent, attempt + 1);
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                            // The loop ends after one pass; the outer finally still runs the
                            // runnable.
                            return;
                        }
                    }
                } catch (SynchronizationException e) {
                    jobScheduler.schedule(schedulableEvent, attempt + 1);
                } finally {
                    // Runs after handling, rescheduling or an uncaught failure alike.
                    runnable.run();
                }
                break;
        }
    }
}
