/*
 * Handles terms of service clicks by tracking the event through the controller, then opening the
 * terms link in a browser.
 */
package about

import app.injection.AvWebLinks
import app.profile.TermsOfServiceUiEventClick
import app.ui.openBrowserIgnoreException
import io.reactivex.rxjava3.functions.Consumer

class TermsOfServiceConsumer(
    private val controller: AboutController
) : Consumer<TermsOfServiceUiEventClick> {

    override fun accept(event: TermsOfServiceUiEventClick) {
        controller.ucr.trackEvent(event.asTrackableEvent())
        // requireNotNull throws if the controller has no activity.
        requireNotNull(controller.activity).openBrowserIgnoreException(AvWebLinks.TERMS_OF_SERVICE)
    }
}
