/*
 * Stand-in for androidx.room.rxjava3.RxRoom (artifact androidx.room:room-rxjava3, not served by Maven
 * Central here). Only the members the app's DAO implementations call: an Observable that runs the
 * query once on subscription and again each time Room's invalidation tracker reports a change to one
 * of the given tables. The query runs on the database's query executor (transaction executor when
 * inTransaction is set); a query that returns null emits nothing for that round.
 */
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
    /** The value emitted by {@link #createObservable(RoomDatabase, String...)} on each change. */
    public static final Object NOTHING = new Object();

    private RxRoom() {
    }

    /** Emits {@link #NOTHING} once at subscription and once per invalidation of one of the tables. */
    public static Observable<Object> createObservable(RoomDatabase database, String... tableNames) {
        return Observable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(NOTHING);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposable.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(observer)));
            emitter.onNext(NOTHING);
        });
    }

    /** Runs {@code callable} at subscription and again after each change to one of the tables. */
    public static <T> Observable<T> createObservable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction
                ? database.getTransactionExecutor() : database.getQueryExecutor());
        Maybe<T> maybe = Maybe.fromCallable(callable);
        return createObservable(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(o -> maybe);
    }
}
