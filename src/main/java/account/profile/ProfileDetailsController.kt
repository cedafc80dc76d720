/*
 * Runs the account profile details screen, with a toolbar, a list of profile items and a progress
 * view driven by sign-out state. Every UI event goes through uiEventsRelay. createEventObservable
 * passes each event on as it is, while side branches open the sign-in screen or the sign-out
 * dialog for matching event types. The dialog calls back through the CTA listener methods, which
 * push tracking or sign-out events into the same relay. Each data update rebuilds the item list
 * and acts on the sign-out result by showing progress, closing the screen or showing an error.
 */
package account.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.ItemAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection.BaseAvActivity
import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import com.anchorfree.ultraav.R
import app.ui.MessageWrappers
import com.jakewharton.rxrelay3.Relay
import app.dialog.ControllerCtaListener
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import navargs.NavigationArgs
import app.profile.DefaultEvent
import app.profile.ProfileClickUiEvent
import app.profile.SignInClickUiEvent
import app.profile.SignOutClickedUiEvent
import app.profile.SignOutMenuItemClickedUiEvent
import app.profile.TrackableEventBase
import app.profile.UltraAvProfileUiData
import app.profilemenu.ProfileMenuFactory
import resultstate.ResultState
import app.screen.rootRouter
import timber.log.Timber
import app.ui.enableBackButton
import app.ui.binding.ProfileDetailsBinding

class ProfileDetailsController(bundle: Bundle) : BaseAvActivity<TrackableEventBase, UltraAvProfileUiData, NavigationArgs, ProfileDetailsBinding>(bundle),
    ControllerCtaListener {

    /**
     * Must be assigned before afterViewCreated or updateWithData reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var itemsFactory: ProfileMenuFactory

    internal lateinit var profileAdapter: ItemAdapter

    override val screenName: String = TAG

    /**
     * A PublishRelay only delivers events accepted after a subscriber joins, and it never emits a
     * terminal error.
     */
    internal val uiEventsRelay: Relay<TrackableEventBase> = PublishRelay.create()

    /**
     * Turns the navigation arguments into the Bundle that the base class constructor takes.
     */
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ProfileDetailsBinding {
        return ProfileDetailsBinding.inflate(inflater, container, false)
    }

    override fun ProfileDetailsBinding.createEventObservable(): Observable<TrackableEventBase> {
        // ignoreElements keeps the side effect but drops the item, so merging this branch adds no
        // duplicate. Each event is emitted only once, by the relay itself.
        val signInClicks = uiEventsRelay
            .ofType(SignInClickUiEvent::class.java)
            .doOnNext(
                ProfileActionConsumer(
                    this@ProfileDetailsController
                )
            )
            .ignoreElements()
        val signOutClicks = uiEventsRelay
            .ofType(SignOutMenuItemClickedUiEvent::class.java)
            .doOnNext(
                SignOutDialogConsumer(
                    this@ProfileDetailsController
                )
            )
            .ignoreElements()
        return uiEventsRelay
            .mergeWith(signInClicks)
            .mergeWith(signOutClicks)
    }

    override fun ProfileDetailsBinding.afterViewCreated() {
        with(profileDetailsToolbar) {
            setTitle(R.string.profile_details_account)
            enableBackButton()
        }
        profileDetailsItems.run {
            layoutManager = LinearLayoutManager(context)
            adapter = profileAdapter
        }
    }

    override fun ProfileDetailsBinding.updateWithData(newData: UltraAvProfileUiData) {
        Timber.d("To keep user as a parameter ${newData.user} ")

        profileAdapter.submitList(
            itemsFactory.createProfileDetailItems(
                requireNotNull(resources),
                newData.user
            )
        )

        with(newData.signOutStatus) {
            Timber.i(this.toString())
            when (state) {
                ResultState.IN_PROGRESS -> {
                    binding.profileDetailsProgressView.isVisible = true
                }
                ResultState.SUCCESS -> {
                    // Closes this screen once sign-out succeeds.
                    rootRouter.popCurrentController()
                }
                ResultState.ERROR -> {
                    binding.profileDetailsProgressView.isVisible = false
                    Timber.w(t, t?.message)

                    MessageWrappers.showError(
                        avActivity,
                        when (t) {
                            is NoInternetConnectionException -> R.string.error_no_internet
                            else -> R.string.something_went_wrong
                        },
                        binding.profileDetailsToolbar
                    )
                    // Sends DefaultEvent back into the relay after the error is shown, so it
                    // reaches the stream returned by createEventObservable.
                    uiEventsRelay.accept(DefaultEvent.INSTANCE)
                }
                else -> {}
            }
        }
    }

    override fun onNegativeCtaClicked(dialogTag: String) {
        // Only the sign-out dialog tag is handled. Callbacks for any other tag do nothing.
        when (dialogTag) {
            "dlg_sign_out" -> {
                uiEventsRelay.accept(ProfileClickUiEvent(dialogTag, "btn_close"))
            }
        }
    }

    override fun onPositiveCtaClicked(dialogTag: String) {
        when (dialogTag) {
            "dlg_sign_out" -> {
                // Confirming the dialog emits the sign-out event carrying the dialog tag and the
                // button name, with an empty string and false as its last two arguments.
                uiEventsRelay.accept(
                    SignOutClickedUiEvent(
                        dialogTag,
                        "btn_ok",
                        "",
                        false
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Serves as the screen name, as the router tag for this controller and as the source tag
         * when opening sign-in.
         */
        const val TAG = "scn_account"
    }
}
