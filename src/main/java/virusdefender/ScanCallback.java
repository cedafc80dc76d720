package virusdefender;

import com.obvivik.scan.db.ScanHistoryItem;

import java.util.List;

import scanner.DownloadState;

/**
 * What the signature scanner (scanner.ScanManager) reports to its client: scan progress, the
 * final or cancelled result, errors, and the progress of signature updates and downloads.
 */
public interface ScanCallback {
    void onScanCancel(ScanResult scanResult);

    void onScanComplete(ScanResult scanResult);

    void onScanError(String message);

    void onScanHistory(List<ScanHistoryItem> scanHistoryList);

    void onScanProgress(ScanProgress scanProgress);

    void onSignatureUpdateProgress(UpdateProgress updateProgress);

    void onSignatureZipDownload(DownloadState downloadStatus);

    void onSignatureZipDownloadProgress(double progress);

    void showMessage(String message);
}
