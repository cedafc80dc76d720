/*
 * Shows the last-scan summary card on the dashboard: up to five app icons, a plural count of the
 * other scanned apps, the completion time and a threat summary. Clicks on the card root are mapped
 * through WhitelistFlatMapper and cast to AbstractEvent. After each emission,
 * LastScanClickConsumer asks the parent DashboardScreen to open the scan results. The card needs a
 * DashboardScreen parent, since notes also casts parentController to it.
 */
package app.antivirus.dashboard

import analytics.AbstractEvent
import analytics.ScanResultsUiData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.injection.BaseAvActivity
import app.ui.smartClicksOnComputation
import app.ui.binding.LastScanBinding
import com.anchorfree.ultraav.R
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import format.TimeFormatter
import icons.AppIconHelper
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import navargs.NavigationArgs

internal class LastScanCardViewController(bundle: Bundle) : BaseAvActivity<AbstractEvent, ScanResultsUiData, NavigationArgs, LastScanBinding>(bundle) {

    @Inject
    lateinit var dateTimeFormatter: TimeFormatter

    /**
     * Turns the navigation args into a Bundle with toBundle(null) and passes it to the primary
     * constructor.
     */
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override fun LastScanBinding.createEventObservable(): Observable<AbstractEvent> {
        // doAfterNext runs the consumer only after each event has been passed downstream, so
        // subscribers see the click before the navigation call.
        return lastScanRoot.smartClicksOnComputation()
            .map(WhitelistFlatMapper(this@LastScanCardViewController))
            .cast(AbstractEvent::class.java)
            .doAfterNext(LastScanClickConsumer(this@LastScanCardViewController))
    }

    override fun transaction(
        pushHandler: ControllerChangeHandler?,
        popHandler: ControllerChangeHandler?,
        tag: String?
    ): RouterTransaction {
        // The caller's tag is ignored, so every transaction built for this card carries the fixed
        // TAG.
        return super.transaction(pushHandler, popHandler, TAG)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LastScanBinding {
        return LastScanBinding.inflate(inflater, container, false)
    }

    override fun LastScanBinding.updateWithData(
        newData: ScanResultsUiData
    ) {
        // When no last scan is available the method returns early and leaves every view as it was,
        // including icons and text from earlier data.
        if (!newData.isLastScanAvailable) return
        val scanResults = newData.lastScanResult
        val resources = context.resources
        // icons are taken from the controller's current binding
        val appIconViews = arrayOf(
            binding.lastScanAppIcon1,
            binding.lastScanAppIcon2,
            binding.lastScanAppIcon3,
            binding.lastScanAppIcon4,
            binding.lastScanAppIcon5
        )
        // Each of the five icon slots shows the app at the same index. getOrNull gives null past
        // the end of the list, so with 3 apps the fourth and fifth slots are hidden.
        appIconViews.forEachIndexed { index: Int, view: ImageView ->
            val scannedApp = scanResults.scannedApps.getOrNull(index)
            scannedApp?.let {
                view.visibility = View.VISIBLE
                AppIconHelper.setAppIcon(view, scannedApp.iconUri)
            } ?: run { view.visibility = View.GONE }
        }
        // For example, 8 apps minus 5 icons gives 3, shown through the plural. Five or fewer apps
        // gives a result of zero or less, which hides the count (until more apps come again).
        val additionalScannedApps = scanResults.scannedApps.size - appIconViews.size
        if (additionalScannedApps > 0) {
            lastScanOtherAppsCount.visibility = View.VISIBLE
            lastScanOtherAppsCount.text = resources.getQuantityString(
                R.plurals.last_scan_more_apps,
                additionalScannedApps,
                additionalScannedApps
            )
        } else {
            lastScanOtherAppsCount.visibility = View.GONE
        }
        lastScanTime.text = dateTimeFormatter.formatTime(scanResults.scanCompletionTime)
        // An empty threat list uses the fixed no-threats string. Otherwise the threat count both
        // picks the plural form and fills its placeholder; for example, 2 threats gives the plural
        // form for 2.
        lastScanThreatsInfo.text = if (scanResults.discoveredThreats.isEmpty()) {
            resources.getString(R.string.last_scan_no_threats_found)
        } else {
            resources.getQuantityString(
                R.plurals.last_scan_some_threats_found,
                scanResults.discoveredThreats.size,
                scanResults.discoveredThreats.size
            )
        }
    }

    /**
     * The cast throws if parentController is null or is not a DashboardScreen.
     */
    override val notes: String
        get() = (parentController as DashboardScreen).notes

    override val screenName: String = "scn_dashboard"

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    companion object {
        private const val TAG = "LastScanCardViewController"
    }
}
