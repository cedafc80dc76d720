/*
 * make picks a parent view and builds the layout. Once laid out with a layout callback set, the
 * layout calls show, which slides it down and then asks SnackbarManager to time out the current
 * record. dismiss hands the current or queued record to SnackbarManager.dismissRecord. onDismissed
 * then frees that slot, promotes any next record, tells the callback and removes the view. Every
 * queue check runs under manager.lock, and holder is the token the manager's records point to.
 */
package app.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.anchorfree.ultraav.R;

/**
 * A snackbar that slides in at the top of its parent. One is shown at a time: SnackbarManager
 * queues them and times them out; the static handler attaches (what 0) and dismisses (what 1)
 * them on the main thread.
 */
public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /**
     * This is how long the slide-in in show lasts, in milliseconds.
     */
    static final long ANIMATION_DURATION = 250L;

    /**
     * One main-looper handler is shared by all snackbars. Its messages go through
     * SnackbarMessageCallback, and detaching posts its dismissal here.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper(), new SnackbarMessageCallback(0));

    public final ViewGroup parent;
    public final SnackbarLayout view;
    /**
     * The manager's records refer to this object, and every queue check compares it by identity
     * through ref.get().
     */
    public final SnackbarHolder holder;
    public int duration;
    private SnackbarCallback callback;

    private Snackbar(ViewGroup parent) {
        // parent must be set before the layout is built, because SnackbarLayout's constructor
        // reads snackbar.parent to choose its layout params.
        this.parent = parent;
        this.view = new SnackbarLayout(parent.getContext(), this);
        this.holder = new SnackbarHolder(this);
    }

    /**
     * Finds the parent to show in from [view]: the nearest CoordinatorLayout, else the content
     * frame of the window, else the outermost FrameLayout. 0 keeps it long, -1 short, -2 until
     * dismissed; a positive duration is in milliseconds.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        Snackbar snackbar = new Snackbar(findSuitableParent(view));
        snackbar.setText(text);
        snackbar.duration = duration;
        return snackbar;
    }

    /**
     * The walk stops at the first CoordinatorLayout or the window's content frame. Each other
     * FrameLayout overwrites fallback, so the outermost one wins. With no frame above and a view
     * that is not a ViewGroup, null is returned.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        do {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            } else if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            if (current != null) {
                ViewParent parent = current.getParent();
                // A parent that is not a View, such as the window root, ends the walk.
                current = parent instanceof View ? (View) parent : null;
            }
        } while (current != null);
        // The view itself is used only when no FrameLayout was seen on the way up.
        if (fallback == null && view instanceof ViewGroup) {
            return (ViewGroup) view;
        }
        return fallback;
    }

    public Snackbar setText(CharSequence text) {
        view.messageView.setText(text);
        return this;
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        view.actionView.setText(text);
        view.actionView.setVisibility(View.VISIBLE);
        view.actionView.setOnClickListener(new SnackbarActionListener(this, listener, true));
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        view.actionView.setTextColor(color);
        return this;
    }

    public Snackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public Snackbar setCallback(SnackbarCallback callback) {
        this.callback = callback;
        return this;
    }

    public boolean isShown() {
        // This answers from the manager's queue, not from whether the view is on screen.
        return SnackbarManager.getInstance().isCurrent(holder);
    }

    /**
     * Slides the attached view in from above its top edge; once in, its timeout starts.
     */
    public void show() {
        // Starts one full height above its resting place: a 96 px view starts at -96 and moves to
        // 0 over 250 ms. Height is known here because onLayout calls this.
        view.setTranslationY(-view.getHeight());
        ViewCompat.animate(view)
                .translationY(0f)
                .setInterpolator(SnackbarAnimations.interpolator)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(this::onShown)
                .start();
    }

    private void onShown() {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            // A snackbar dismissed or replaced during the slide is no longer current, so it gets
            // no timeout.
            if (manager.isCurrent(holder)) {
                manager.scheduleTimeout(manager.current);
            }
        }
    }

    /**
     * Dismisses this snackbar whether it is shown or still queued; [event] reaches the callback
     * (0 swipe, 1 action, 2 timeout, 3 manual, 4 consecutive).
     */
    public void dismiss(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            // The current slot is checked first, then the queued one. A holder in neither slot is
            // ignored, so a repeated dismiss does nothing.
            if (manager.isCurrent(holder)) {
                SnackbarManager.dismissRecord(manager.current, event);
            } else if (manager.next != null && manager.next.ref.get() == holder) {
                SnackbarManager.dismissRecord(manager.next, event);
            }
        }
    }

    public void dismiss() {
        // 3 is the manual-dismiss event.
        dismiss(3);
    }

    /**
     * Called once the view is hidden: frees the queue for the next snackbar, tells the callback
     * and removes the view.
     */
    public void onDismissed(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(holder)) {
                // The current slot is freed before showNext, so the next record can take it. A
                // record that was only queued is dropped without ever showing.
                manager.current = null;
                if (manager.next != null) {
                    manager.showNext();
                }
            } else if (manager.next != null && manager.next.ref.get() == holder) {
                manager.next = null;
            }
        }
        // The callback and view removal run after the lock is released.
        if (callback != null) {
            callback.onDismissed(this, event);
        }
        ViewParent viewParent = view.getParent();
        // The view is removed only if still attached, so a second call finds no parent and skips
        // this.
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(view);
        }
    }

    /**
     * The snackbar's view: the message and an action button in a row. It shows its snackbar once
     * laid out when a layout callback was set, and ends it when it leaves the window while still
     * queued.
     */
    public static final class SnackbarLayout extends LinearLayout {
        public final TextView messageView;
        public final Button actionView;
        private final Snackbar snackbar;
        /**
         * This is used only as a one-shot flag that the view should show once laid out; it is
         * never invoked.
         */
        private SnackbarContentCallback layoutCallback;
        private SnackbarLifecycleCallback attachCallback;

        SnackbarLayout(Context context, Snackbar snackbar) {
            super(context);
            this.snackbar = snackbar;
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            // 12 dp in pixels: at density 2.0 this gives 24 px on each side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
                    context.getResources().getDisplayMetrics());
            setPadding(padding, padding, padding, padding);
            messageView = new TextView(context);
            messageView.setId(R.id.snackbar_text);
            // Width 0 with weight 1 gives the message whatever space the action button leaves.
            addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            actionView = new Button(context);
            actionView.setId(R.id.snackbar_action);
            // The button stays hidden until setAction makes it visible.
            actionView.setVisibility(View.GONE);
            addView(actionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The params must match the parent's type. In a FrameLayout, Gravity.TOP pins the bar
            // to the top edge.
            ViewGroup.LayoutParams params = snackbar.parent instanceof CoordinatorLayout
                    ? new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            setLayoutParams(params);
        }

        public void setOnLayoutChangeListener(SnackbarContentCallback callback) {
            this.layoutCallback = callback;
        }

        public void setOnAttachStateChangeListener(SnackbarLifecycleCallback callback) {
            this.attachCallback = callback;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (layoutCallback != null) {
                // Cleared before show, so later layouts, such as after a text change, do not
                // replay the slide-in.
                layoutCallback = null;
                snackbar.show();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (attachCallback != null) {
                SnackbarManager manager = SnackbarManager.getInstance();
                boolean queued;
                synchronized (manager.lock) {
                    // The check runs under the lock because the manager's slots are shared with
                    // other callers.
                    queued = manager.isCurrent(snackbar.holder)
                            || (manager.next != null && manager.next.ref.get() == snackbar.holder);
                }
                if (queued) {
                    // Posting defers the dismissal until detaching has finished, and the 3 marks
                    // it as manual.
                    handler.post(() -> snackbar.onDismissed(3));
                }
            }
        }
    }
}
