/*
 * Copies the scan counters into the shared scanProgress object and passes it to the listener;
 * FileScanThread posts one per item to the main looper. statusText becomes the file name,
 * scanState the scan count, scannedCount the threat count, and pendingCount the total size.
 */
package scanner;

public final class ScanProgressTask implements Runnable {

    public final FileScanThread scanThread;

    public ScanProgressTask(FileScanThread fileScanThread) {
        this.scanThread = fileScanThread;
    }

    @Override
    public final void run() {
        ScanManager scanManager = this.scanThread.scanner;
        // threatCount rises once for each progress update that runs; ThreatListTask later reads
        // it.
        scanManager.threatCount++;
        scanManager.scanProgress.setFileName(scanManager.statusText);
        ScanManager scanManager2 = this.scanThread.scanner;
        scanManager2.scanProgress.setScanCount(scanManager2.scanState);
        ScanManager scanManager3 = this.scanThread.scanner;
        scanManager3.scanProgress.setTotalThreatCount(scanManager3.scannedCount);
        ScanManager scanManager4 = this.scanThread.scanner;
        scanManager4.scanProgress.setTotalScanSize(scanManager4.pendingCount);
        this.scanThread.scanner.scanProgress.setScanEnum(ScanType.SCAN);
        ScanManager scanManager5 = this.scanThread.scanner;
        scanManager5.scanListener.onScanProgress(scanManager5.scanProgress);
    }
}
