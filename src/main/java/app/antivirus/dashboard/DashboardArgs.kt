package app.antivirus.dashboard

import kotlinx.parcelize.Parcelize
import navargs.NavigationArgs

/**
 * The dashboard's arguments: where it was opened from, the tab a deep link names, and what to do
 * once shown ([scanMode]).
 */
@Parcelize
data class DashboardArgs(
    override var sourcePlacement: String = "",
    override var sourceAction: String = "auto",
    val tab: String? = null,
    val scanMode: ScanMode? = null,
) : NavigationArgs() {

    /** A deep link's dashboard: opened from [placement], on [tab], doing [scanMode]. */
    constructor(placement: String, tab: String, scanMode: ScanMode) :
        this(sourcePlacement = placement, tab = tab, scanMode = scanMode)

    val dashboardAction: ScanMode?
        get() = scanMode
}

/** The dashboard's arguments under the name the dashboard screen gives them. */
typealias DashboardExtras = DashboardArgs
