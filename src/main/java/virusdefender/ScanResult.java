package virusdefender;

import java.util.ArrayList;

/**
 * The end of a scan run: whether it was stopped, how many items it scanned and the threats it
 * found.
 */
public class ScanResult {
    public boolean stopFullScan;
    public int totalScannedFile;
    public ArrayList<ThreatInfo> detectedThreatsArrayList = new ArrayList<>();

    public boolean isStopFullScan() {
        return stopFullScan;
    }

    public int getTotalScannedFile() {
        return totalScannedFile;
    }

    public ArrayList<ThreatInfo> getDetectedThreatsArrayList() {
        return detectedThreatsArrayList;
    }

    public void setStopFullScan(boolean stopFullScan) {
        this.stopFullScan = stopFullScan;
    }

    public void setTotalScannedFile(int totalScannedFile) {
        this.totalScannedFile = totalScannedFile;
    }

    public void setDetectedThreatsArrayList(ArrayList<ThreatInfo> detectedThreatsArrayList) {
        this.detectedThreatsArrayList = detectedThreatsArrayList;
    }
}
