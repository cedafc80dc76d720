/*
 * Callable returning Unit for id 0 and the Android main-thread scheduler for any other id, so
 * callers must cast the Object result according to the id they chose.
 */
package app.workers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SwitchCallable implements Callable {
    public final int id;

    public SwitchCallable(int id) {
        this.id = id;
    }

    @Override
    public final Object call() {
        if (this.id != 0) {
            return AndroidSchedulers.mainThread();
        }
        return Unit.INSTANCE;
    }
}
