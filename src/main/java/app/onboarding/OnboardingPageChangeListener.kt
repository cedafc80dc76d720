/*
 * On each page selection, this animates layout changes of the disclaimer, button and indicator,
 * then reports a swipe event through the fragment's relay with a 1-based page number.
 */
package app.onboarding

import androidx.transition.AutoTransition
import app.tracking.SwipeOnboardingUiEvent
import app.ui.SimplePageChangeListener
import app.ui.beginDelayedTransition
import app.ui.binding.OnboardingBinding

class OnboardingPageChangeListener(
    private val binding: OnboardingBinding,
    private val fragment: OnboardingFragment
) : SimplePageChangeListener {

    override fun onPageSelected(position: Int) {

        val sets = AutoTransition().apply {
            addTarget(binding.onboardingDisclaimer)
            addTarget(binding.letMeInBtn)
            addTarget(binding.onboardingPagerIndicator)
        }
        binding.onboardingContentContainer.beginDelayedTransition(sets)
        // position is 0-based, so the second page is reported as 2.
        fragment.uiRelay.accept(SwipeOnboardingUiEvent(position + 1, fragment.screenName, "swp_optin"))
    }

}
