package app.transition

import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

/**
 * The change out of the splash screen: Conductor's fade (the splash fades out while the first
 * screen fades in above it), a little slower than the default fade.
 */
class SplashChangeHandler(
    duration: Long = SPLASH_FADE_DURATION_MS,
    removesFromViewOnPush: Boolean = true
) : FadeChangeHandler(duration, removesFromViewOnPush) {

    override fun copy(): ControllerChangeHandler =
        SplashChangeHandler(animationDuration, removesFromViewOnPush())

    companion object {
        private const val SPLASH_FADE_DURATION_MS = 400L
    }
}
