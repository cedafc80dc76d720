/*
 * A stateless callback that negates the view's animation speed through reverseAnimationSpeed; two
 * calls turn a speed of 1 into -1 and then back into 1.
 */
package app.animation.ext

import com.airbnb.lottie.LottieAnimationView

object ReverseSpeedToggle : (LottieAnimationView) -> Unit {

    override fun invoke(view: LottieAnimationView) {
        view.toggleSpeedReversed()
    }

    private fun LottieAnimationView.toggleSpeedReversed() {
        reverseAnimationSpeed()
    }

    private fun com.airbnb.lottie.utils.LottieValueAnimator.toggleSpeedReversed() {
        speed = -speed
    }
}
