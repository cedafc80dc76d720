/*
 * Handles privacy policy clicks by tracking the event through the controller, then opening the
 * policy link in a browser.
 */
package about

import app.injection.AvWebLinks
import app.profile.PrivacyPolicyUiEventClick
import app.ui.openBrowserIgnoreException
import io.reactivex.rxjava3.functions.Consumer

class PrivacyPolicyConsumer(
    private val controller: AboutController
) : Consumer<PrivacyPolicyUiEventClick> {

    override fun accept(event: PrivacyPolicyUiEventClick) {
        controller.ucr.trackEvent(event.asTrackableEvent())
        // requireNotNull throws if the controller has no activity.
        requireNotNull(controller.activity).openBrowserIgnoreException(AvWebLinks.PRIVACY_POLICY)
    }
}
