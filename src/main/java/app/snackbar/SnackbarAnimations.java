/*
 * Static holder for one FastOutSlowInInterpolator, created once when the class loads;
 * SnackbarMessageCallback uses it for the snackbar's slide-out.
 */
package app.snackbar;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public abstract class SnackbarAnimations {
    public static final FastOutSlowInInterpolator interpolator;

    static {
        new LinearInterpolator();
        interpolator = new FastOutSlowInInterpolator();
        new DecelerateInterpolator();
    }
}
