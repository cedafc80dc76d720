package app.antivirus.dashboard

/** What the dashboard does once it is shown: START_SCAN starts a scan (the scan notification's action). */
enum class ScanMode {
    START_SCAN
}
