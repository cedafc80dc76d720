/*
 * Shows the check-your-inbox screen after a link e-mail was requested: it highlights the submitted
 * address in the description, wires the resend, FAQ and open-mail links, and reacts to link-device
 * results. UI events come only from uiEventsRelay, which ResendOrFaqAction feeds.
 * createEventObservable hands that relay to the base class merged with the open-mail clicks, which
 * emit no events themselves. updateWithData switches the open-mail button's progress and shows a
 * message for each result state. linkWasRequested makes the link-sent message appear once per
 * request.
 */
package app.checkinbox

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.AvWebLinks
import app.injection.BaseAvActivity
import app.savedstate2.EmptyCallback
import app.savedstate2.savedState
import app.ui.binding.CheckInboxBinding
import app.ui.enableBackButton
import app.ui.getThemeColorOrThrow
import app.ui.makeUnderlinesClickable
import app.ui.makeUnderlinesWebLinks
import app.ui.smartClicks
import timber.log.Timber
import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import com.anchorfree.ultraav.R
import app.ui.MessageWrappers.showMessage as showMessageResource
import com.jakewharton.rxrelay3.Relay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import resultstate.ResultState

class CheckInboxFragment(bundle: Bundle) :
    BaseAvActivity<UiEvent, LinkDeviceUiData, CheckInboxExtras, CheckInboxBinding>(bundle) {
    final override val screenName = "scn_link_sent"

    /**
     * Kept in saved state. It starts true so the first SUCCESS shows the sent message, is cleared
     * after showing it, and is set again by a resend.
     */
    var linkWasRequested: Boolean by savedState(true, EmptyCallback)

    /**
     * The only source of UI events for this screen; createEventObservable returns it (with the
     * open-mail clicks, which send none).
     */
    internal val uiEventsRelay: Relay<UiEvent> = PublishRelay.create()

    constructor(extras: CheckInboxExtras) : this(extras.toBundle(null))

    override fun CheckInboxBinding.afterViewCreated() {
        val emailStr = extras.submittedEmail
        val wholeText = binding.root.resources.getString(R.string.check_inbox_description, emailStr)
        val underlineColor = context.getThemeColorOrThrow(android.R.attr.textColorPrimary)
        // Case-sensitive search for the address in the formatted text. The span covers emailIndex
        // up to emailIndex plus the address length, end exclusive: index 20 with a 15-character
        // address colours characters 20 to 34.
        val emailIndex = wholeText.indexOf(emailStr, ignoreCase = false)
        val emailDescText = SpannableString(wholeText)
        emailDescText.setSpan(ForegroundColorSpan(underlineColor), emailIndex, emailStr.length + emailIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.checkInboxSubHeader.setText(emailDescText)
        enableBackButton(checkInboxToolbar)
        // Kind 0 makes the underlined text resend the e-mail. The help text below passes kind 1,
        // which only tracks the FAQ click.
        checkInboxNoEmail.makeUnderlinesClickable(arrayOf(ResendOrFaqAction(this@CheckInboxFragment, 0)), R.style.UltraTheme_Text_Link_L4, true)
        checkInboxHelpCta.makeUnderlinesWebLinks(arrayOf(AvWebLinks.SUPPORT_FORGOT_PASSWORD), R.style.UltraTheme_Text_Link_L4, true,
            false, listOf(ResendOrFaqAction(this@CheckInboxFragment, 1)))
    }

    override fun CheckInboxBinding.createEventObservable(): Observable<UiEvent> {
        // The open-mail clicks run while the screen's events are subscribed.
        return uiEventsRelay.mergeWith(checkInboxOpenEmailCta.smartClicks(OpenEmailClickAction(this@CheckInboxFragment)).ignoreElements())
    }

    override fun CheckInboxBinding.updateWithData(newData: LinkDeviceUiData) {
         // Messages left from an earlier state are hidden before the new state is shown, so an old
         // error doesn't stay next to a new result.
         avActivity.hideMessages()
         when (newData.linkDeviceResult.state) {
                 ResultState.SUCCESS -> {
                     binding.checkInboxOpenEmailCta.hideProgress()
                     if (linkWasRequested) {
                         showMessageResource(avActivity, R.string.check_inbox_link_sent, 0.0f, binding.checkInboxToolbar, 6)
                         linkWasRequested = false
                     }
                 }
                 ResultState.ERROR ->  {
                     val linkDeviceStatus = newData.linkDeviceResult
                     binding.checkInboxOpenEmailCta.hideProgress()
                     Timber.Forest.w(linkDeviceStatus.t, linkDeviceStatus.t?.message)
                     // Only a missing connection gets its own text; every other failure shows the
                     // generic message.
                     val errorMsgId: Int = if (linkDeviceStatus.t is NoInternetConnectionException)
                         R.string.error_no_internet
                     else
                         R.string.something_went_wrong
                     showMessageResource(avActivity, errorMsgId, 0.0f, binding.checkInboxToolbar, 6)
                 }
                 ResultState.IDLE -> checkInboxOpenEmailCta.hideProgress()
                 ResultState.IN_PROGRESS -> checkInboxOpenEmailCta.showProgress()
                 else -> {}
         }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): CheckInboxBinding {
        return CheckInboxBinding.inflate(inflater, container, false)
    }
}
