/*
 * Shows a Conductor screen asking for accessibility access and turns its clicks and attaches into
 * trackable events. The confirm button opens accessibility settings, and the close button pops the
 * screen. Both click streams merge with a relay fed on attach. Incoming data pops the screen once
 * the permission is granted.
 */
package app.safebrowsing.permissions

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.anchorfree.ultraav.ui.AvActivity
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.jakewharton.rxrelay3.Relay
import com.jakewharton.rxrelay3.PublishRelay
import app.injection.BaseAvActivity
import app.safebrowsing5.CloseClickEvent
import app.safebrowsing5.CtaClickEvent
import app.safebrowsing5.SafeBrowsingEvent
import app.safebrowsing5.SafeBrowsingPermissionUiData
import app.safebrowsing5.TrackableEventBase
import app.ui.binding.SafeBrowsingPermissionsBinding
import app.ui.openAccessibilitySettings
import app.ui.smartClicks
import io.reactivex.rxjava3.core.Observable
import navargs.NavigationArgs

class PermissionsScreen(bundle: Bundle) :
    BaseAvActivity<TrackableEventBase, SafeBrowsingPermissionUiData, NavigationArgs, SafeBrowsingPermissionsBinding>(bundle) {

    /**
     * Converts the navigation arguments into the Bundle that the base class stores.
     */
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override val screenName: String = "scn_accessibility_access"

    /**
     * Carries events that do not come from a click; as a publish relay, it delivers only to
     * subscribers already listening when accept is called.
     */
    private val uiEvents: Relay<TrackableEventBase> = PublishRelay.create()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): SafeBrowsingPermissionsBinding {
        return SafeBrowsingPermissionsBinding.inflate(inflater, container, false)
    }

    override fun SafeBrowsingPermissionsBinding.createEventObservable(): Observable<TrackableEventBase> {
        // This PendingIntent reopens AvActivity, uses request code 0 and is immutable, and it goes
        // into every CtaClickEvent.
        val avScreenIntent = PendingIntent.getActivity(
            avActivity,
            0,
            Intent(avActivity, AvActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val grantPermission = accessibilityAccessConfirmCta
            .smartClicks {
                context.openAccessibilitySettings()
            }
            .map {
                CtaClickEvent(
                    placement = screenName,
                    action = "btn_permit_access",
                    pendingIntent = avScreenIntent,
                )
            }
        // The pop runs only after each click has passed downstream, so the map below emits the
        // CloseClickEvent before the controller leaves the router.
        val onCancel = btnClose
            .smartClicks()
            .doAfterNext { router.popController(this@PermissionsScreen) }
            .map {
                CloseClickEvent(
                    placement = screenName,
                    action = "btn_close",
                )
            }
        return Observable.merge(
            grantPermission,
            onCancel,
            uiEvents
        )
    }

    override fun SafeBrowsingPermissionsBinding.updateWithData(newData: SafeBrowsingPermissionUiData) {
        // Closes the screen automatically once the data reports the permission granted, such as
        // after the user grants it in the settings opened by the confirm button.
        if (newData.isPermissionGranted) {
            router.popController(this@PermissionsScreen)
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Emits a SafeBrowsingEvent on every attach, through the relay that is merged into the
        // event stream.
        uiEvents.accept(SafeBrowsingEvent.INSTANCE)
    }

    override fun transaction(
        pushHandler: ControllerChangeHandler?,
        pushHandler2: ControllerChangeHandler?,
        tag: String?
    ): RouterTransaction {
        // Both handlers passed in are ignored; push and pop always use VerticalChangeHandler.
        return super.transaction(VerticalChangeHandler(), VerticalChangeHandler(), tag)
    }
}
