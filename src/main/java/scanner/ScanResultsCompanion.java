package scanner;

import virusdefender.ScanProgress;

/**
 * Clears the counters of the last scan run before a new one and after one ends.
 */
public final class ScanResultsCompanion {
    private ScanResultsCompanion() {
    }

    public static void resetScanProgress(ScanManager scanManager) {
        scanManager.scanState = 0;
        scanManager.scannedCount = 0;
        scanManager.threatCount = 0;
        scanManager.statusText = "";
        scanManager.scanProgress = new ScanProgress();
    }
}
