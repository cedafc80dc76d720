/*
 * Swipe-dismiss behavior for a snackbar layout. It also pauses the manager's timeout while a touch
 * is down inside the layout and reschedules the timeout when that touch ends or is cancelled. Only
 * SnackbarLayout views can be swiped away.
 */
package app.snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SnackbarSwipeBehavior extends SwipeDismissBehavior<Snackbar.SnackbarLayout> {
    public final Snackbar snackbar;

    public SnackbarSwipeBehavior(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public boolean onInterceptTouchEvent(final CoordinatorLayout coordinatorLayout, @NonNull final Snackbar.SnackbarLayout snackbarLayout, final MotionEvent motionEvent) {
        boolean b = coordinatorLayout.isPointInChildBounds((View) snackbarLayout, (int) motionEvent.getX(), (int) motionEvent.getY());
        // Touches outside the layout's bounds leave the timeout alone and go straight to the
        // superclass.
        if (b) {
            switch (motionEvent.getActionMasked()) {
                default: {
                    break;
                }
                // 1 and 3 are MotionEvent ACTION_UP and ACTION_CANCEL; the timeout restarts only
                // if this snackbar is still current.
                case 1:
                case 3: {
                    SnackbarManager manager = SnackbarManager.getInstance();
                    SnackbarHolder holder = this.snackbar.holder;
                    synchronized (manager.lock) {
                        if (manager.isCurrent(holder)) {
                            manager.scheduleTimeout(manager.current);
                        }
                    }
                    break;
                }
                // 0 is ACTION_DOWN, which cancels the pending timeout.
                case 0: {
                    SnackbarManager.getInstance().cancelTimeout(this.snackbar.holder);
                    break;
                }
            }
        }
        // The superclass still gets every event, so swipe dragging works whichever timeout branch
        // ran.
        return super.onInterceptTouchEvent(coordinatorLayout, snackbarLayout, motionEvent);
    }

    @Override
    public boolean canSwipeDismissView(@NonNull final View view) {
        return view instanceof Snackbar.SnackbarLayout;
    }
}
