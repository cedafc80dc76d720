/*
 * Turns update data into a Google Play update prompt and reports back through its own event
 * stream. The base class reads its UI events from createEventObservable and pushes each new
 * UpdateUiData into updateWithData. When a Play update flow starts, updateWithData sends one
 * DefaultTrackableEvent into the same relay, so the event goes out on that stream. No layout is
 * inflated, and appUpdateManager must be set before any data arrives.
 */
package app.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseAvActivity
import app.injection.ViewBindingHolder
import app.product.UpdateType
import app.ui.showGooglePlayUpdateIfAvailable
import app.update.ui.TrackableBase as PurchaseEventProvider
import app.update.ui.UpdateUiData
import app.update.ui.DefaultTrackableEvent
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.rxjava3.core.Observable
import navargs.NavigationArgs
import com.jakewharton.rxrelay3.Relay
import com.jakewharton.rxrelay3.PublishRelay

class UpdateFragment(bundle: Bundle) : BaseAvActivity<PurchaseEventProvider, UpdateUiData, NavigationArgs, ViewBindingHolder>(bundle) {
    override val screenName: String? = null

    /**
     * A PublishRelay does not replay events, so an event sent before the base class subscribes is
     * lost.
     */
    private val uiEventsRelay: Relay<PurchaseEventProvider> = PublishRelay.create()

    /**
     * Reading this before it is set throws UninitializedPropertyAccessException, and
     * updateWithData reads it for every soft or forced update.
     */
    lateinit var appUpdateManager: AppUpdateManager

    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override fun ViewBindingHolder.createEventObservable(): Observable<PurchaseEventProvider> = uiEventsRelay

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBindingHolder {
        return ViewBindingHolder(View(avActivity))
    }

    override fun ViewBindingHolder.updateWithData(newData: UpdateUiData) {
        val updateType = newData.updateDialogType
        val appUpdateInfo = newData.nativeUpdateInfo.appUpdateInfo

        // NONE returns at once, so nothing is shown and no event is sent. SOFT_UPDATE passes 0 and
        // FORCE_UPDATE passes 1 as the last argument of showGooglePlayUpdateIfAvailable.
        val backStackStatus = when (updateType) {
            UpdateType.NONE -> return
            UpdateType.SOFT_UPDATE -> 0
            UpdateType.FORCE_UPDATE -> 1
        }

        // Without Play update info nothing is shown, even for a forced update.
        // A started flow counts as the shown dialog, which the presenter remembers for a day.
        if (appUpdateInfo != null && showGooglePlayUpdateIfAvailable(
                appUpdateManager,
                requireNotNull(activity),
                appUpdateInfo,
                backStackStatus
            )
        ) {
            uiEventsRelay.accept(DefaultTrackableEvent.INSTANCE)
        }
    }

    companion object
}
