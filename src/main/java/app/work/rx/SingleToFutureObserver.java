/*
 * Bridges an RxJava Single to a SettableFuture: success sets the value, error sets the exception,
 * and cancelling the future disposes the upstream subscription.
 */
package app.work.rx;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.SynchronousExecutor;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SingleToFutureObserver implements SingleObserver, Runnable {
    public final SettableFuture future = SettableFuture.create();
    private Disposable mDisposable;

    /**
     * The listener runs run() on whichever thread completes or cancels the future.
     */
    public SingleToFutureObserver() {
        // RxWorker's INSTANT_EXECUTOR (work-rxjava3, not served) is a SynchronousExecutor too.
        future.addListener(this, new SynchronousExecutor());
    }

    public final void cancelUpstream() {
        // Null until onSubscribe, so an earlier cancel disposes nothing.
        Disposable disposable = mDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onError(Throwable t) {
        future.setException(t);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        mDisposable = disposable;
    }

    @Override
    public void onSuccess(Object value) {
        future.set(value);
    }

    // Disposes the subscription once the future has been cancelled.
    @Override
    public void run() {
        // Also runs after success or error, when isCancelled is false and nothing is disposed.
        if (future.isCancelled()) {
            cancelUpstream();
        }
    }
}
