/*
 * Builds the rows of the profile screens as ProfileMenuItem lists and wires their clicks to the
 * event relay held by the ItemFactory base. Each click lambda pushes a UI event tagged with this
 * factory's placement and a button action name, so screens learn of clicks through the relay
 * rather than through callbacks. The three builders share no state and can be called in any order.
 */
package app.profilemenu

import adapter.ItemFactory
import android.content.res.Resources
import app.profile.AboutClickUiEvent
import app.profile.PrivacyPolicyUiEventClick
import app.profile.ProfileClickUiEvent
import app.profile.SignInClickUiEvent
import app.profile.SignOutMenuItemClickedUiEvent
import app.profile.SupportClickUiEvent
import app.profile.TermsOfServiceUiEventClick
import com.anchorfree.kraken.client.User
import com.anchorfree.ultraav.R
import com.google.common.base.Optional
import com.jakewharton.rxrelay3.Relay

/**
 * Registers the view holder factory that the adapter uses for ProfileMenuItem rows.
 */
class ProfileMenuFactory(
    private val placement: String,
    eventRelay: Relay<Any>
) : ItemFactory(
    hashMapOf(
        ProfileMenuItem::class to ProfileMenuItemViewHolderFactory
    ),
    eventRelay
) {

    /**
     * Two rows with a title and a click handler only; their events use the BTN_ constants below.
     */
    fun createAboutItems(resources: Resources) = listOf(
        ProfileMenuItem(
            resources.getString(R.string.about_terms_of_service),
            onClick = {
                eventRelay.accept(
                    TermsOfServiceUiEventClick(placement, BTN_TERMS_OF_SERVICE)
                )
            }
        ),
        ProfileMenuItem(
            resources.getString(R.string.about_privacy_policy),
            onClick = {
                eventRelay.accept(
                    PrivacyPolicyUiEventClick(placement, BTN_PRIVACY_POLICY)
                )
            }
        )
    )

    fun createProfileDetailItems(
        resources: Resources,
        userOptional: Optional<User>
    ): List<ProfileMenuItem> {
        val profileMenuItems = arrayListOf<ProfileMenuItem>()
        val menuItem = if (userOptional.isPresent) {
            val title = resources.getString(R.string.profile_details_email)
            val userLogin = userOptional.orNull()?.getUserLogin()
            val email = userLogin?.lowercase()
            ProfileMenuItem(
                itemTitle = title,
                itemDetail = email
            )
        } else {
            val title = resources.getString(R.string.profile_details_account)
            val action = resources.getString(R.string.profile_details_account_anon_cta)
            // Anonymous users get an account row whose only handler is the CTA button, which emits
            // a sign-in click; the row itself has no onClick.
            ProfileMenuItem(
                itemTitle = title,
                itemCta = action,
                isCtaButton = true,
                onCtaClick = {
                    eventRelay.accept(
                        SignInClickUiEvent(placement, BTN_SIGN_IN)
                    )
                }
            )
        }
        profileMenuItems += menuItem

        // So a signed-in user gets two rows (email, then sign out) and an anonymous user gets one.
        if (userOptional.isPresent) {
            val title = resources.getString(R.string.profile_details_sign_out)
            profileMenuItems += ProfileMenuItem(
                title,
                onClick = {
                    eventRelay.accept(
                        SignOutMenuItemClickedUiEvent(placement, "btn_sign_out")
                    )
                }
            )
        }

        return profileMenuItems
    }

    /**
     * Account, support and about rows; the account detail shows the premium or free label
     * depending on isPremium.
     */
    fun createProfileItems(resources: Resources, isPremium: Boolean): List<ProfileMenuItem> = listOf(
        ProfileMenuItem(
            itemTitle = resources.getString(R.string.profile_item_account),
            itemDetail = if (isPremium) {
                resources.getString(R.string.profile_item_detail_premium)
            } else {
                resources.getString(R.string.profile_item_detail_free)
            },
            onClick = {
                eventRelay.accept(
                    ProfileClickUiEvent(placement, "btn_account")
                )
            }
        ),
        ProfileMenuItem(
            itemTitle = resources.getString(R.string.profile_item_support),
            onClick = {
                eventRelay.accept(
                    SupportClickUiEvent(placement, BTN_SUPPORT)
                )
            }
        ),
        ProfileMenuItem(
            itemTitle = resources.getString(R.string.profile_item_about),
            onClick = {
                eventRelay.accept(
                    AboutClickUiEvent(placement, "btn_about")
                )
            }
        )
    )

    /**
     * Action names sent with the events; the account, about and sign-out actions use inline
     * literals instead.
     */
    companion object {
        private const val BTN_TERMS_OF_SERVICE = "btn_terms_of_service"
        private const val BTN_PRIVACY_POLICY = "btn_privacy_policy"
        private const val BTN_SUPPORT = "btn_support"
        private const val BTN_SIGN_IN = "btn_sign_in"
    }
}
