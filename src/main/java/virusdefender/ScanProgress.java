package virusdefender;

import scanner.ScanType;

/**
 * The scanner's running state, reused for every progress report: the item being scanned, how many
 * items were scanned out of how many, the threats found so far, and the stage of the run. The
 * stage follows the setters: 1 while signatures are updated, 2 once the update is over, 3 once
 * items of a scan are reported.
 */
public class ScanProgress {
    public String fileName = "";
    public int scanCount;
    public int totalThreatCount;
    public int totalScanSize;
    public ScanType scanEnum;
    public boolean updateDbInProgress;
    public int scanStage;

    public String getFileName() {
        return fileName;
    }

    public int getScanCount() {
        return scanCount;
    }

    public int getTotalThreatCount() {
        return totalThreatCount;
    }

    public int getTotalScanSize() {
        return totalScanSize;
    }

    public ScanType getScanEnum() {
        return scanEnum;
    }

    public boolean isUpdateDbInProgress() {
        return updateDbInProgress;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setScanCount(int scanCount) {
        this.scanCount = scanCount;
    }

    public void setTotalThreatCount(int totalThreatCount) {
        this.totalThreatCount = totalThreatCount;
    }

    public void setTotalScanSize(int totalScanSize) {
        this.totalScanSize = totalScanSize;
    }

    public void setScanEnum(ScanType scanEnum) {
        this.scanEnum = scanEnum;
        if (scanEnum == ScanType.SCAN) {
            scanStage = 3;
        }
    }

    public void setUpdateDbInProgress(boolean updateDbInProgress) {
        this.updateDbInProgress = updateDbInProgress;
        scanStage = updateDbInProgress ? 1 : 2;
    }
}
