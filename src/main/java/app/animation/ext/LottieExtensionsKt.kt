package app.animation.ext

import android.content.Context
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.rxjava3.core.Observable

/**
 * Executes the given [action] whenever the [LottieAnimationView]
 * is cancelled, ends, or is repeated.
 *
 * If the animation is looping, the given action will be called consecutively.
 * Otherwise it will execute once.
 */
fun LottieAnimationView.onEnd(action: (LottieAnimationView) -> Unit): LottieAnimationView {
    // Nothing keeps this listener for removal, so action fires on every loop for the view's
    // lifetime.
    addAnimatorListener(
        ActionAnimatorListener(
            InvokeWithAnimation(this, action)
        )
    )
    return this
}

/**
 * Executes the given [action] once, whenever the [LottieAnimationView]
 * is cancelled, ends, or is repeated.
 */
fun LottieAnimationView.oneTimeEndListener(action: (LottieAnimationView) -> Unit): LottieAnimationView {
    // OneTimeEndAction detaches the listener first, so action runs at most once.
    addAnimatorListener(
        ActionAnimatorListener(
            OneTimeEndAction(this, action)
        )
    )
    return this
}

/**
 * Returns an [Observable] that emits [Unit] whenever the [LottieAnimationView]
 * is canceled, ends, or is repeated.
 */
fun LottieAnimationView.observeEnd(): Observable<Unit> = Observable.create { emitter ->
    val listener = ActionAnimatorListener(EndEmitter(emitter))
    addAnimatorListener(listener)
    // Disposing the subscription detaches the listener, so no emission follows disposal.
    emitter.setCancellable { removeAnimatorListener(listener) }
}

/**
 * Pre caches Lottie Animation
 */
fun preCacheLottieAnimations(context: Context, vararg animations: String) {
    // Results are discarded; each call only fills the cache, keyed "asset_" plus the name, e.g.
    // "intro.json" as "asset_intro.json".
    animations.forEach { LottieCompositionFactory.fromAsset(context, it, "asset_$it") }
}

/**
 * Pre caches Lottie Animation (immediate may block)
 */
fun preCacheLottieAnimations(context: Context, animations: IntArray, immediate: Boolean) {
    animations.forEachIndexed { index, i ->
        if (index == 0 && immediate) {
            // Only the first resource blocks when immediate is set; the rest load in the
            // background.
            LottieCompositionFactory.fromRawResSync(context, i)
        } else {
            LottieCompositionFactory.fromRawRes(context, i)
        }
    }
}

/**
 * Sets [LottieAnimationView.setAnimation] to [animation] and sets
 * [LottieAnimationView.setProgress] to 1f. This will show the last
 * animated frame.
 */
fun LottieAnimationView.showLastFrameImmediately(@RawRes animation: Int) {
    setAnimation(animation)
    // Progress 1f is the end of the animation, so the last frame shows without playing.
    progress = 1f
}

/**
 * Sets [LottieAnimationView.setAnimation] to [animation] and
 * sets the animation to play in reverse with a single-use
 * listener. The speed will revert to normal once it plays.
 */
fun LottieAnimationView.playReverse(animation: String) {
    setAnimation(animation)
    // This sign flip stays until ReverseSpeedToggle flips it back on the first cancel, end or
    // repeat.
    reverseAnimationSpeed()
    // Registered before playAnimation so the first callback of this run is caught.
    oneTimeEndListener(ReverseSpeedToggle)
    playAnimation()
}

private fun com.airbnb.lottie.utils.LottieValueAnimator.reverseSpeed() {
    speed = -speed
}

/**
 * Attaches a [RunOnFinalStateListener] to the [LottieAnimationView]
 * to launch [action] once when the final state is applied.
 */
fun LottieAnimationView.runIfAnimationFinalized(action: () -> Unit) {
    addAnimatorListener(
        RunOnFinalStateListener(this, action)
    )
}

/**
 * * If [LottieAnimationView.isAnimating] is true, defers [action] through
 * [runIfAnimationFinalized].
 * * Otherwise launches [action] immediately.
 */
fun LottieAnimationView.runIfAnimationFinished(action: () -> Unit) {
    if (isAnimating) {
        runIfAnimationFinalized(action)
    } else {
        action.invoke()
    }
}

/**
 * Plays the [animation] from the beginning.
 */
fun LottieAnimationView.play(@RawRes animation: Int) {
    setAnimation(animation)
    playAnimation()
}

/**
 * Plays the [animation] from the beginning.
 */
fun LottieAnimationView.play(animation: String) {
    setAnimation(animation)
    playAnimation()
}

fun LottieAnimationView.animationScale(scale: Float): LottieAnimationView {
    // A negative scale plays in reverse; returns this for chaining.
    speed = scale
    return this
}
