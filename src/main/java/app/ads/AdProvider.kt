package app.ads

import ads.AdRequest

/** The native-ad requests of the scanning, scan-results and ignored-threats screens. */
interface AdProvider {
    val onScanning: AdRequest
    val onScanResults: AdRequest
    val onIgnoredThreats: AdRequest
}
