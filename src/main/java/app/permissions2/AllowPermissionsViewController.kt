/*
 * Shows a screen that asks for all-files access and closes itself once access is granted. The
 * permit button hands askForAllFilesAccess callbacks that push a PendingIntentEvent into relay,
 * the screen's only event source. Three paths lead to onPermissionGranted: a granted
 * PermissionState from that stream, a fully granted request result, or the direct grant callback.
 * onPermissionGranted pops this controller and tells the resolved listener to cancel its scan.
 */
package app.permissions2

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.antivirus.dashboard.DashboardScreen
import app.events.buildUiClickEventWithDefaults
import app.injection.BaseAvActivity
import app.permissions.PendingIntentEvent
import app.permissions.PermissionEvent
import app.permissions.PermissionState
import app.screen.askForAllFilesAccess
import app.screen.getRootRouter
import app.ui.binding.AllowPermissionsBinding
import app.ui.openAppSettings
import app.ui.setSmartClickListener
import com.anchorfree.ultraav.R
import com.anchorfree.ultraav.ui.AvActivity
import io.reactivex.rxjava3.core.Observable
import navargs.NavigationArgs

class AllowPermissionsViewController(args: Bundle) : BaseAvActivity<PermissionEvent, PermissionState, NavigationArgs, AllowPermissionsBinding>(args) {

    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    /**
     * Resolved on first read and then cached, from this controller's target, its parents or its
     * activity.
     */
    private val permissionListener by PermissionListenerDelegate(this, this)

    /**
     * PublishRelay keeps no past values, so events accepted before the stream is subscribed are
     * lost.
     */
    private val relay: com.jakewharton.rxrelay3.Relay<PermissionEvent> = com.jakewharton.rxrelay3.PublishRelay.create()

    override val screenName: String = TAG

    override fun shouldFitSystemWindows() = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup) =
        AllowPermissionsBinding.inflate(inflater, container, false)

    override fun AllowPermissionsBinding.createEventObservable(): Observable<PermissionEvent> = relay

    override fun AllowPermissionsBinding.updateWithData(newData: PermissionState) {
        if (newData.isGranted) {
            onPermissionGranted()
        }
    }

    override fun AllowPermissionsBinding.afterViewCreated() {
        val resources = binding.root.resources
        // shouldShowRequestPermissionRationale is true after an earlier denial, so the button then
        // reads as an open-settings action.
        binding.btnPermitAccess.text = if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            resources.getString(R.string.allow_permissions_open_settings_cta)
        } else {
            resources.getString(R.string.allow_permissions_permit_access_cta)
        }
        binding.btnPermitAccess.setSmartClickListener {
            ucr.trackEvent(buildUiClickEventWithDefaults(screenName, "btn_permit_access"))

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for AvActivity
            // across clicks.
            val pendingIntent = PendingIntent.getActivity(
                activity, 0,
                Intent(activity, AvActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val pendingIntentEvent = PendingIntentEvent(pendingIntent)

            // Both callbacks send the same PendingIntentEvent to relay; only the rationale path
            // also opens the app settings page.
            askForAllFilesAccess(
                REQUEST_CODE,
                ::onPermissionGranted,
                onRationale = {
                    relay.accept(pendingIntentEvent)
                    context.openAppSettings()
                }, startObservingPermissions = {
                    relay.accept(pendingIntentEvent)
                })
        }
        binding.btnClose.setSmartClickListener {
            ucr.trackEvent(buildUiClickEventWithDefaults(screenName, "btn_close"))
            getRootRouter().popCurrentController()
        }
    }

    /**
     * Only this screen's REQUEST_CODE counts, and every result must be granted; an empty
     * grantResults array passes all and counts as granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if ((REQUEST_CODE == requestCode) && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionGranted()
        }
    }

    /**
     * Pops whatever controller is on top of the root router, then casts the listener to
     * DashboardScreen, which throws ClassCastException for any other listener type.
     */
    fun onPermissionGranted() {
        getRootRouter().popCurrentController()
        (permissionListener as DashboardScreen).emitCancelScan()
    }

    companion object {
        const val TAG = "scn_file_access"
        private const val REQUEST_CODE = 1234
    }

}
