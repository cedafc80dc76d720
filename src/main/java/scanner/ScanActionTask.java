/*
 * Dispatches one ScanManager action by code. Code 0 reports the download start, codes 1 and 3
 * start a zip download for a scan, and code 2 starts SignatureDownloadService. Code 4 clears
 * threats, code 5 starts a scan thread, and any other code reports DOWNLOAD_ERROR.
 */
package scanner;

import android.content.Intent;

import app.scan.storage.UniqueThreatDaoImpl;
import service.SignatureDownloadService;

public final class ScanActionTask implements Runnable {

    public final int action;
    public final ScanManager scanner;

    public ScanActionTask(ScanManager scanManager, int action) {
        this.action = action;
        this.scanner = scanManager;
    }

    // Runs one of the scan manager's actions, chosen by the action code.
    @Override
    public final void run() {
        switch (action) {
            case 0:
                scanner.scanListener.onSignatureZipDownload(DownloadState.START);
                break;
            case 1:
                scanner.databaseZipdownload(ScanType.SCAN, true);
                break;
            case 2:
                scanner.serviceIntent = new Intent(scanner.context, SignatureDownloadService.class);
                scanner.context.startService(scanner.serviceIntent);
                break;
            case 3:
                scanner.databaseZipdownload(ScanType.SCAN, true);
                break;
            case 4:
                ((UniqueThreatDaoImpl) scanner.database.threatDao).removeThreatOnStart();
                break;
            case 5:
                // Each code-5 run builds a fresh FileScanThread, since a Thread can be started
                // only once, and keeps it in scanThread.
                scanner.scanThread = new FileScanThread(scanner);
                scanner.scanThread.start();
                break;
            default:
                // SignatureWorkObserver posts code 6 when the zip download fails, and that code
                // lands here.
                scanner.scanListener.onSignatureZipDownload(DownloadState.DOWNLOAD_ERROR);
                break;
        }
    }
}
