package app.snackbar;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolation.SlideInterpolator;

/**
 * This interpolator is shared by the slide-out animation in SnackbarMessageCallback.
 */
public abstract class SnackbarAnimations {
    public static final SlideInterpolator interpolator;

    static {
        new LinearInterpolator();
        interpolator = new SlideInterpolator();
        new DecelerateInterpolator();
    }
}
