/*
 * Shows the profile screen: a progress view until the first UiData arrives, then a list of menu
 * items from the injected factory, and a header with either the user's login or an anonymous
 * title. Events come from two sources: the sign-in CTA, which navigates at once and emits a
 * ProfileClickUiEvent, and uiEventsRelay, which the module gives to anything that injects a
 * Relay<TrackableEventBase>. Every relay event goes on to the base class. Profile, support and
 * about events from the relay also trigger navigation side effects, and these branches add no
 * events of their own.
 */
package app.profilemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.injection.AvWebLinks
import app.injection.BaseAvActivity
import app.profile.AboutClickUiEvent
import app.profile.ProfileClickUiEvent
import app.profile.SupportClickUiEvent
import app.profile.TrackableEventBase
import app.profile.UltraAvProfileUiData
import app.screen.getRootRouter
import app.ui.binding.ProfileBinding
import app.ui.enableBackButton
import app.ui.openBrowserIgnoreException
import app.ui.setNestedScrollingEnabledCompat
import app.ui.smartClicks
import app.ui.withUtmParams
import about.openAboutScreen
import account.profile.openProfileDetailsScreen
import adapter.ItemAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.anchorfree.ultraav.R
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import javax.inject.Inject
import navargs.NavigationArgs
import signin.openSignInScreenWithoutEmail

class ProfileController(bundle: Bundle) :
    BaseAvActivity<TrackableEventBase, UltraAvProfileUiData, NavigationArgs, ProfileBinding>(bundle) {
    @Inject
    internal lateinit var profileAdapter: ItemAdapter
    @Inject
    internal lateinit var itemsFactory: ProfileMenuFactory
    /**
     * PublishRelay replays nothing, so events pushed before the base class subscribes to
     * createEventObservable are lost.
     */
    internal val uiEventsRelay: Relay<TrackableEventBase> = PublishRelay.create()

    override val screenName: String = TAG

    /**
     * Wraps the navigation args into a bundle so they go through the primary constructor.
     */
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ProfileBinding = ProfileBinding.inflate(inflater, container, false)

    override fun ProfileBinding.afterViewCreated() {
        profileToolbar.enableBackButton()
        // Stays visible until updateWithData or onDestroyView hides it.
        profileProgressView.isVisible = true
        profileItems.layoutManager = LinearLayoutManager(profileItems.context)
        profileItems.adapter = profileAdapter

        profileItems.setNestedScrollingEnabledCompat(false)
    }

    override fun ProfileBinding.createEventObservable(): Observable<TrackableEventBase> {
        // The sign-in ProfileClickUiEvent comes from the map, not from the relay. So the
        // ProfileClickUiEvent branch below never sees it and does not open profile details; its
        // navigation happens inside the smartClicks lambda instead. ignoreElements keeps the
        // side-effect branches from adding items to the merged stream.
        return Observable.merge(
            uiEventsRelay,
            profileSignInCta.smartClicks { getRootRouter().openSignInScreenWithoutEmail(screenName, BTN_SIGN_IN, screenName) }.map { ProfileClickUiEvent(screenName, BTN_SIGN_IN) }
        )
            .mergeWith(
                uiEventsRelay.ofType(ProfileClickUiEvent::class.java).doOnNext { uiEvent ->
                    getRootRouter().openProfileDetailsScreen(screenName, uiEvent.action)
                }.ignoreElements()
            )
            .mergeWith(
                uiEventsRelay.ofType(SupportClickUiEvent::class.java).doOnNext {
                    // Opens the getting-started support link with UTM parameters built from this
                    // screen's name.
                    context.openBrowserIgnoreException(
                        AvWebLinks.SUPPORT_GETTING_STARTED.withUtmParams(screenName, false)
                    )
                }.ignoreElements()
            )
            .mergeWith(
                uiEventsRelay.ofType(AboutClickUiEvent::class.java).doOnNext { uiEvent ->
                    getRootRouter().openAboutScreen(screenName, uiEvent.action)
                }.ignoreElements()
            )
    }

    override fun ProfileBinding.updateWithData(newData: UltraAvProfileUiData) {
        profileProgressView.isVisible = false

        val resources = root.resources
        // Rebuilds the whole list on every update, because the items depend on the premium flag.
        profileAdapter.submitList(itemsFactory.createProfileItems(resources, newData.isUserPremium))

        val user = newData.user

        // The CTA is shown only when there is no signed-in user.
        binding.profileSignInCta.isVisible = !user.isPresent

        // Locale.ENGLISH makes lowercasing the same on every device, so a locale such as Turkish
        // cannot turn "I" into a dotless "ı".
        val userLogin = user.orNull()?.getUserLogin()?.lowercase(Locale.ENGLISH)

        binding.profileTitle.text = when {
            userLogin.isNullOrBlank() -> resources.getString(R.string.profile_header_anon_title)
            else -> userLogin
        }
    }

    override fun onDestroyView(view: View) {
        // Hides the progress view before the base class tears the view down.
        binding.profileProgressView.isVisible = false
        super.onDestroyView(view)
    }

    companion object {
        /**
         * Used both as screenName and as the router transaction tag in openProfileScreen.
         */
        const val TAG = "scn_profile"
        private const val BTN_SIGN_IN = "btn_sign_in"
    }
}
