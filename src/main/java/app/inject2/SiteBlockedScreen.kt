/*
 * Shows the blocked-site warning with a title and text built from its extras. It sends the user to
 * a safe page when they press leave or trust, go back, or when the app stops having started
 * activities. Button clicks also become analytics events through OkClickMapper and
 * TrustClickMapper, while the background watcher only redirects and emits nothing.
 * appForegroundHandler and deepLinkProvider are lateinit and must be set before the event stream
 * is built or a redirect runs.
 */
package app.inject2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.activity.ActivityTracker
import app.blockedurl.DeepLinkProvider
import app.injection.BaseAvActivity
import app.garlabex.LeaveEvent
import app.garlabex.ScreenData
import app.ui.smartClicks
import app.ui.binding.SiteBlockedScreenBinding
import com.anchorfree.ultraav.R
import com.bluelinelabs.conductor.ControllerChangeHandler
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

class SiteBlockedScreen : BaseAvActivity<LeaveEvent, ScreenData, SiteBlockedExtras, SiteBlockedScreenBinding> {

    override val screenName: String = "scn_safebrowsing_warning"

    internal lateinit var appForegroundHandler: ActivityTracker

    internal lateinit var deepLinkProvider: DeepLinkProvider

    /**
     * The extras are packed into a Bundle and handed to the bundle constructor.
     */
    constructor(extras: SiteBlockedExtras) : this(extras.toBundle(null))

    constructor(bundle: Bundle) : super(bundle)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): SiteBlockedScreenBinding {
        return SiteBlockedScreenBinding.inflate(inflater, container, false)
    }

    override fun SiteBlockedScreenBinding.updateWithData(newData: ScreenData) {
        // The screen shows only the values from its extras
    }

    override fun SiteBlockedScreenBinding.afterViewCreated() {
        siteBlockedTitle.text = (extras as SiteBlockedExtras).getTitle(context)
        siteBlockedText.text = (extras as SiteBlockedExtras).getText(context)
    }

    override fun SiteBlockedScreenBinding.createEventObservable(): Observable<LeaveEvent> {

        // Leaves the warning once the app has no started activities
        val hideScreenOnLeave = appForegroundHandler.hasStartedActivitiesStream
            .filter(NegatingPredicate.INSTANCE).doOnNext { redirectToSafePage() }
            .ignoreElements()

        val leaveSiteStream = siteBlockedBtnLeave.smartClicks { redirectToSafePage() }
            .map(OkClickMapper(this@SiteBlockedScreen))

        // Trust first shows a confirmation message, then redirects after SHOW_MESSAGE_DELAY (700
        // ms) so the message can be seen.
        val whitelistEvents = siteBlockedBtnWhitelist.smartClicks {
            avActivity.showMessage(R.string.site_blocked_add_to_whitelist_message, true, 50.0f, null)
            root.postDelayed({
                // The delayed redirect is skipped if, by then, the view has been detached or the
                // activity is already finishing.
                if (root.isAttachedToWindow && !avActivity.isFinishing) redirectToSafePage()
            }, SHOW_MESSAGE_DELAY)
        }.map(TrustClickMapper(this@SiteBlockedScreen))

        // hideScreenOnLeave is a Completable, so merging it adds no events, but its redirect side
        // effect stays subscribed alongside the clicks.
        return Observable.merge(leaveSiteStream, whitelistEvents)
            .mergeWith(hideScreenOnLeave)
    }

    /**
     * Returning true marks back as handled, so the user is redirected instead of the screen being
     * popped.
     */
    override fun handleBack() = true.also { redirectToSafePage() }

    /**
     * Any change handlers passed in are dropped and only the tag is kept, so this screen is always
     * pushed with null handlers.
     */
    override fun transaction(pushTo: ControllerChangeHandler?, popFrom: ControllerChangeHandler?, tag: String?) =
        super.transaction(null, null, tag)

    fun redirectToSafePage() {
        val intent = deepLinkProvider.toSafePageRedirectIntent((extras as SiteBlockedExtras).urlExtras)
        Timber.v("redirect to safe page")
        context.startActivity(intent)
        // Finishes the host activity after starting the redirect intent, which closes the warning
        // along with it.
        avActivity.finish()
    }

    private companion object {
        const val SHOW_MESSAGE_DELAY = 700L
    }
}
