/*
 * Listener for the snackbar's slide-out animation. When the animation starts, it fades the message
 * view, and the action view if visible, to transparent over 180 ms. When the animation ends, it
 * passes the stored dismiss event to the snackbar.
 */
package app.snackbar;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;


public final class SnackbarAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final Snackbar snackbar;
    public final int event;

    public SnackbarAnimationListener(Snackbar snackbar, int event) {
        this.snackbar = snackbar;
        this.event = event;
    }

    @Override
    public final void onAnimationEnd(final View view) {
        // Passes the event given at construction, so the dismiss reason travels from the message's
        // arg1 to onDismissed.
        this.snackbar.onDismissed(this.event);
    }

    @Override
    public final void onAnimationStart(final View view) {
        Snackbar.SnackbarLayout snackbarLayout = snackbar.view;
        // Alpha is reset to 1 first, so the fade always starts fully opaque even if an earlier
        // animation left the view partly faded.
        snackbarLayout.messageView.setAlpha(1.0f);
        ViewPropertyAnimatorCompat w = ViewCompat.animate(snackbarLayout.messageView);
        ViewPropertyAnimatorCompat v = w.alpha(0.0f);
        ViewPropertyAnimatorCompat t = v.setDuration(180L);
        // A zero start delay runs the fade together with the slide rather than after it.
        long s = 0L;
        ViewPropertyAnimatorCompat r = t.setStartDelay(s);
        r.start();

        // The action fades only when visible (0 is View.VISIBLE), while the message always fades.
        if (snackbarLayout.actionView.getVisibility() == 0) {
            snackbarLayout.actionView.setAlpha(1.0f);
            ViewPropertyAnimatorCompat a = ViewCompat.animate(snackbarLayout.actionView);
            ViewPropertyAnimatorCompat p = a.alpha(0.0f);
            ViewPropertyAnimatorCompat o = p.setDuration(180L);
            long n = 0L;
            ViewPropertyAnimatorCompat m = o.setStartDelay(n);
            m.start();
        }
    }
}
