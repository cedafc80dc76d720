/*
 * Swipe-dismiss listener for one snackbar. Starting a drag pauses the manager's timeout, returning
 * to idle restarts it, and a completed swipe dismisses the snackbar with event 0.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior.OnDismissListener;

public final class SnackbarListener implements OnDismissListener, SnackbarContentCallback, SnackbarLifecycleCallback {
    public final Snackbar snackbar;

    public SnackbarListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onDragStateChanged(int n) {
        Snackbar snackbar = this.snackbar;
        // States 1 and 2 (dragging and settling) cancel the timeout so the snackbar is not
        // dismissed mid-drag; any other nonzero state does nothing.
        if (n != 0) {
            if ((n == 1) || (n == 2)) {
                SnackbarManager instance = SnackbarManager.getInstance();
                SnackbarHolder holder = snackbar.holder;
                instance.cancelTimeout(holder);
            }
            return;
        }
        SnackbarManager instance2 = SnackbarManager.getInstance();
        SnackbarHolder holder2 = snackbar.holder;

        Object lock = instance2.lock;
        // The lock is held so that current cannot change between the isCurrent check and the
        // scheduling of its timeout.
        synchronized (lock) {
            if (instance2.isCurrent(holder2)) {
                SnackbarRecord snackbarRecord = instance2.current;
                instance2.scheduleTimeout(snackbarRecord);
            }
        }
    }

    @Override
    public final void onDismiss(View view) {
        Snackbar snackbar = this.snackbar;
        snackbar.dismiss(0);
    }
}
