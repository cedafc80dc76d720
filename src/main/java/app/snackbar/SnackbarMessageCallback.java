/*
 * Message callback that shows or dismisses a Snackbar. For what 0, it attaches the snackbar layout
 * to its parent if needed, giving it a swipe-dismiss behavior when the layout params are
 * CoordinatorLayout params, and shows it at once or after layout. For what 1, it slides a visible,
 * undragged snackbar up over 250 ms and reports the dismiss event when the animation ends; in any
 * other case it reports the event at once.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams;
import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior;

/**
 * Type selects the branch: 0 shows or dismisses a Snackbar; other types handle nothing.
 */
public final class SnackbarMessageCallback implements Handler.Callback {

    public final int type;

    public SnackbarMessageCallback(int type) {
        this.type = type;
    }

    @Override
    public final boolean handleMessage(Message obj) {
        int type = this.type;
        boolean ret = false;
        switch (type) {
            case 0:
                int code = obj.what;
                // Any what other than 0 or 1 returns false, so the message counts as unhandled.
                if (code != 0) {
                    if (code != 1) {
                        return ret;
                    }
                    Snackbar snackbar = (Snackbar) obj.obj;
                    // arg1 carries the dismiss event set by SnackbarManager.dismissRecord.
                    int event = obj.arg1;

                    View view = snackbar.view;
                    // 0 is View.VISIBLE; a snackbar that is not visible skips the animation and is
                    // dismissed at once.
                    if (view.getVisibility() == 0) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        Behavior behavior;
                        // animate out unless the user is dragging the snackbar
                        if (!(layoutParams instanceof LayoutParams)
                                || !((behavior = ((LayoutParams) layoutParams).getBehavior()) instanceof SwipeDismissBehavior)
                                || ((SwipeDismissBehavior) behavior).getDragState() == 0) {
                            // Translating by minus the height moves the view up by its own height;
                            // for example, a 120 px tall view ends at translationY -120.
                            ViewCompat.animate(view)
                                    .translationY(-view.getHeight())
                                    .setInterpolator(SnackbarAnimations.interpolator)
                                    .setDuration(250L)
                                    .setListener(new SnackbarAnimationListener(snackbar, event))
                                    .start();
                            // Returns here so that onDismissed runs only from the animation
                            // listener and not a second time below.
                            return true;
                        }
                    }
                    // Reached when the view is not visible or is being dragged, so the dismissal
                    // happens without animation.
                    snackbar.onDismissed(event);
                } else {
                    Snackbar snackbar = (Snackbar) obj.obj;
                    Snackbar.SnackbarLayout layout = snackbar.view;
                    // Only a detached layout is added, so a repeated show message does not add the
                    // view twice.
                    if (layout.getParent() == null) {
                        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                        if (layoutParams instanceof LayoutParams) {
                            SwipeDismissBehavior behavior = new SnackbarSwipeBehavior(snackbar);
                            // Clamping to 0..1 leaves 0.1 and 0.6 unchanged, so the fade starts at
                            // 10% and ends at 60% of the view width swiped.
                            behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.1F), 1.0F));
                            behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0F, 0.6F), 1.0F));
                            // Direction 0 is SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END.
                            behavior.setSwipeDirection(0);
                            // This listener pauses and restarts the timeout during drags and
                            // dismisses with event 0 after a swipe.
                            behavior.setListener(new SnackbarListener(snackbar));
                            ((LayoutParams) layoutParams).setBehavior(behavior);
                        }
                        snackbar.parent.addView((View) layout);
                    }

                    layout.setOnAttachStateChangeListener(new SnackbarListener(snackbar));
                    // A layout that has already been laid out is shown at once; otherwise a
                    // layout-change listener is registered instead of showing now.
                    if (ViewCompat.isLaidOut(layout)) {
                        snackbar.show();
                    } else {
                        layout.setOnLayoutChangeListener(new SnackbarListener(snackbar));
                    }

                }
                // Both handled codes return true.
                return true;
            // Types 1 (recycle a glide Resource) and 2 (clear a glide PreloadTarget) drove library
            // classes through members they keep private; nothing in the app creates them.
            default:
                return ret;
        }
    }
}
