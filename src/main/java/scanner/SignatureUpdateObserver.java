/*
 * Watches the WorkInfo of one signature-version download and drives a chain of them. On success it
 * stores and reports the version reached. It then either starts the next download through
 * ScanManager.startSignatureDownload or, once the counter passes the target, finishes the chain.
 * Finishing marks the progress done, saves the date under DB_UPDATE_DATE and, for a SCAN run,
 * starts the scan. On failure a SCAN run calls startScan after three seconds, and other modes
 * report the failure; the static scanStopped flag cancels the work at any change.
 */
package scanner;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.obvivik.scan.db.KeyValueEntry;

import virusdefender.ScanCallback;
import virusdefender.UpdateProgress;

import androidx.work.WorkManager;
import androidx.work.WorkInfo.State;
import androidx.work.WorkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SignatureUpdateObserver implements Observer {

    public final ScanManager scanner;
    public final WorkManager manager;
    public final KeyValueEntry databaseVersion;
    public final long targetVersion;
    public final String dbTag;
    public final ScanType scanMode;

    public SignatureUpdateObserver(ScanManager scanManager, WorkManager workScheduler, KeyValueEntry keyValueEntry, long targetVersion, String dbTag, ScanType scanType) {
        this.scanner = scanManager;
        this.manager = workScheduler;
        this.databaseVersion = keyValueEntry;
        this.targetVersion = targetVersion;
        this.dbTag = dbTag;
        this.scanMode = scanType;
    }

    /**
     * A null status, and any state other than SUCCEEDED or FAILED such as running or enqueued,
     * leaves everything unchanged.
     */
    public void onChanged(WorkInfo workStatus) {
        if (ScanManager.scanStopped) {
            // This cancels work tagged dbUpdateWork; the later stop check inside the chain cancels
            // all work of the app's WorkManager instead.
            this.manager.cancelAllWorkByTag("dbUpdateWork");
            return;
        }
        if (workStatus != null) {
            State state = workStatus.getState();
            ScanType scanType = this.scanMode;
            ScanManager scanner = this.scanner;
            if (state == State.SUCCEEDED) {
                // The version this work finished is stored before the counter advances, so the
                // saved version matches the completed download.
                scanner.updateDbVersion(scanner.lastDownloadedId + "", this.databaseVersion.value);
                scanner.lastUpdateTime = scanner.lastDownloadedId;
                ScanCallback scanCallback = scanner.scanListener;
                scanCallback.onSignatureUpdateProgress(new UpdateProgress(scanner.lastUpdateTime, 0L));
                scanner.lastDownloadedId += 1;
                // The next link carries the same value, with the id of the version just stored.
                KeyValueEntry databaseVersionEntry = new KeyValueEntry();
                databaseVersionEntry.setValue(this.databaseVersion.value);
                databaseVersionEntry.setId(scanner.lastUpdateTime + "");
                long nextId = scanner.lastDownloadedId;
                long target = this.targetVersion;
                // With a target of 45, versions up to 45 are downloaded one at a time. When the
                // counter passes 45 the chain ends.
                if (nextId <= target) {
                    if (ScanManager.scanStopped) {
                        WorkManager.getInstance(scanner.context).cancelAllWork();
                        return;
                    } else {
                        // For example, after version 44 succeeds the counter becomes 45, which is
                        // not above a target of 45, so version 45 is requested; after it succeeds
                        // the counter is 46 and the chain ends below.
                        ScanManager.startSignatureDownload(scanner, databaseVersionEntry, this.dbTag, scanType);
                        return;
                    }
                }
                // The counter is pulled back to the target, 46 to 45 in the example, so the
                // version stored here equals the target.
                scanner.lastDownloadedId = target;
                scanner.updateDbVersion(scanner.lastDownloadedId + "", this.databaseVersion.value);
                                scanner.scanProgress.setFileName("virus Signature downloaded");
                scanner.scanProgress.setScanEnum(scanType);
                scanner.scanProgress.setUpdateDbInProgress(false);
                this.scanner.scanListener.onScanProgress(this.scanner.scanProgress);
                this.scanner.updateState = 0;
                Log.d("zipDownloadUpdate", "Signature Updation completed from Download worker");
                Date date = new Date();
                // The date is saved as day-month-year, formatted with the device's default locale.
                String formattedDateString = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
                this.scanner.preferenceStore.saveSharedPreferences(this.scanner.context, "DB_UPDATE_DATE", formattedDateString);
                if (scanType == ScanType.SCAN) {
                    int updateState = this.scanner.updateState;
                    if (updateState == 0) {
                        Log.d("zipDownloadUpdate", "Signature Updation completed starting scan..");
                        this.scanner.startScan();
                    }
                }
            } else if (state == State.FAILED) {
                this.scanner.updateState = 0;
                if (scanType == ScanType.SCAN) {
                    // The failed download is not retried here; a SCAN run calls startScan after
                    // three seconds, while other modes only report the failure to the listener.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> this.scanner.startScan(), 3000L);
                } else {
                    this.scanner.scanProgress.setFileName("virus Signature download failed,Please try after some time");
                    this.scanner.scanProgress.setScanEnum(scanType);
                    this.scanner.scanProgress.setUpdateDbInProgress(false);
                    this.scanner.scanListener.onScanProgress(this.scanner.scanProgress);
                }
            }
        }
    }

    /**
     * The untyped callback delegates to the typed overload. A value that is not a WorkInfo
     * throws ClassCastException.
     */
    @Override
    public void onChanged(Object obj) {
        onChanged((WorkInfo) obj);
    }
}
