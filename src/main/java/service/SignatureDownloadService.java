/*
 * Runs a signature database update in its own ScanManager, which it creates on the first start
 * command and serves as callback for. Signature update progress sets updateStarted; after that,
 * scan progress stops the service once the manager's updateState is 0 or the progress no longer
 * flags a database update. A scan error or a failed zip download stops it at once, and the other
 * callbacks do nothing.
 */
package service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.obvivik.scan.db.ScanHistoryItem;

import java.util.List;

import scanner.DownloadState;
import scanner.ScanManager;
import scanner.ScanType;
import virusdefender.ScanCallback;
import virusdefender.ScanProgress;
import virusdefender.ScanResult;
import virusdefender.UpdateProgress;

/**
 * Brings the signature database up to date in the background (started by the scanner some time
 * after a scan ends) and stops itself when the update is over or fails. A zip download started
 * by the scanner stops it too.
 */
public final class SignatureDownloadService extends Service implements ScanCallback {
    private ScanManager manager;
    private boolean updateStarted;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Later start commands find the manager already set and start no second update.
        if (manager == null) {
            manager = new ScanManager();
            manager.initScanner(this, false, this, true, false);
            manager.updateSignature(ScanType.DB_UPDATE);
        }
        // If the system kills the service, it is not recreated to redo the update.
        return START_NOT_STICKY;
    }

    @Override
    public void onScanCancel(ScanResult scanResult) {
    }

    @Override
    public void onScanComplete(ScanResult scanResult) {
    }

    @Override
    public void onScanError(String message) {
        Log.w("SignatureDownload", message);
        stopSelf();
    }

    @Override
    public void onScanHistory(List<ScanHistoryItem> scanHistoryList) {
    }

    @Override
    public void onScanProgress(ScanProgress scanProgress) {
        // Until the first update progress arrives, scan progress never stops the service, even
        // when updateState is already 0.
        if (updateStarted && (manager.updateState == 0 || !scanProgress.updateDbInProgress)) {
            stopSelf();
        }
    }

    @Override
    public void onSignatureUpdateProgress(UpdateProgress updateProgress) {
        updateStarted = true;
    }

    @Override
    public void onSignatureZipDownload(DownloadState downloadStatus) {
        if (downloadStatus == DownloadState.DOWNLOAD_ERROR) {
            stopSelf();
        }
    }

    @Override
    public void onSignatureZipDownloadProgress(double progress) {
    }

    @Override
    public void showMessage(String message) {
    }
}
