/*
 * Builds an onboarding screen: a three-page pager of images with titles and descriptions, a
 * disclaimer with tracked links, and a button that emits a skip event. UI events go into uiRelay,
 * which createEventObservable hands to the base class as the screen's event stream; the
 * page-change listener and the button both push into it. updateWithData fills the pager from the
 * images list and two string arrays indexed by page, then binds the indicator to the pager. A back
 * press opens the home screen.
 */
package app.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.events.buildUiClickEventWithDefaults
import app.injection.BaseAvActivity
import app.injection.AvWebLinks as WebLinkContract
import app.tracking.BaseTrackableEvent
import app.tracking.OnboardingUiData
import app.tracking.SkipOnboardingUiEvent
import app.ui.binding.OnboardingBinding
import app.ui.getTextWithDefinedLinks
import app.ui.makeUnderlinesWebLinks
import app.ui.setSmartClickListener
import com.anchorfree.ultraav.R
import io.reactivex.rxjava3.core.Observable
import navargs.NavigationArgs

class OnboardingFragment(args: Bundle) :
    BaseAvActivity<BaseTrackableEvent, OnboardingUiData, NavigationArgs, OnboardingBinding>(args) {

    /**
     * Converts the navigation args to a Bundle for the primary constructor.
     */
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override val screenName: String
        get() = TAG

    companion object {

        const val TAG = "scn_intro"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): OnboardingBinding {
        return OnboardingBinding.inflate(inflater, container, false)
    }

    override val notes: String = "1"

    /**
     * Internal so that OnboardingPageChangeListener can emit swipe events into the same stream as
     * the button.
     */
    internal val uiRelay: com.jakewharton.rxrelay3.Relay<BaseTrackableEvent> = com.jakewharton.rxrelay3.PublishRelay.create()

    override fun OnboardingBinding.createEventObservable(): Observable<BaseTrackableEvent> {
        return uiRelay
    }

    /**
     * Order matters: entry i here is paired with entry i of onboarding_titles and
     * onboarding_description, so each array needs at least three entries or the lookup below
     * throws an index error.
     */
    private val images = listOf(
        R.drawable.onboarding_first_step,
        R.drawable.onboarding_second_step,
        R.drawable.onboarding_third_step
    )

    lateinit var pagerAdapter: OnboardingPagerAdapter

    override fun OnboardingBinding.updateWithData(newData: OnboardingUiData) {

        binding.onboardingViewPager.run {

            val context = this.context
            pagerAdapter = OnboardingPagerAdapter(context)
            adapter = pagerAdapter
            addOnPageChangeListener(OnboardingPageChangeListener(binding, this@OnboardingFragment))

            // Index 0 yields onboarding_first_step with the first title and the first description,
            // and so on for each image.
            pagerAdapter.items = images.mapIndexed { index, imageRes ->
                OnboardingItem(
                    imageRes, this@OnboardingFragment.context.resources.getStringArray(R.array.onboarding_titles)[index],
                    this@OnboardingFragment.context.resources.getStringArray(R.array.onboarding_description)[index]
                )
            }

            // notify the adapter's observers that the items changed
            synchronized(pagerAdapter) {
                pagerAdapter.notifyDataSetChanged()
            }
            // The indicator is bound only after the adapter has its items, so it reads the
            // three-page count.
            binding.onboardingPagerIndicator.setViewPager(binding.onboardingViewPager)
        }

        binding.onboardingDisclaimer.run {

            val context = this@OnboardingFragment.context
            setText(context.resources.getTextWithDefinedLinks(R.string.onboarding_terms))

            // These targets are listed in the same order as onLinkClickListeners: the first pairs
            // terms of service with btn_terms_of_service, and the second pairs privacy policy with
            // btn_privacy_policy.
            val linkTargets = arrayOf(WebLinkContract.TERMS_OF_SERVICE.toString(), WebLinkContract.PRIVACY_POLICY.toString())
            val onLinkClickListeners = listOf(
                {
                    ucr.trackEvent(buildUiClickEventWithDefaults(screenName, "btn_terms_of_service"))
                },
                {   ucr.trackEvent(buildUiClickEventWithDefaults(screenName, "btn_privacy_policy"))
                })
            makeUnderlinesWebLinks(linkTargets, R.style.DisclaimerText, true, clickActions = onLinkClickListeners)
        }

        binding.letMeInBtn.setSmartClickListener {
            uiRelay.accept(SkipOnboardingUiEvent(screenName, "btn_ok"))
        }

    }

    override fun onBackPressed(): Boolean {

        // Starting the home intent sends the app to the background instead of going back;
        // returning true reports the press as consumed.
        startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        return true
    }
}
