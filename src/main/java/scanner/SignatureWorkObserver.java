/*
 * Watches the zip download work, forwarding any published progress and reacting to its end state.
 * On success it reports DOWNLOAD_COMPLETE. When checkSignatures is set, it also replaces the
 * scanner's repository and reads the stored database version on one background thread. It then
 * posts SignatureUpdateTask mode 1 with the remote version to the given handler. On failure it
 * posts ScanActionTask code 6, which reports DOWNLOAD_ERROR, and both end states clear
 * downloadState.
 */
package scanner;

import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.obvivik.scan.db.KeyValueEntry;
import com.obvivik.scan.db.ScanRepository;
import com.obvivik.scan.db.VirusDatabase;

import app.scan.storage.DatabaseVersionDaoImpl;

import androidx.work.WorkInfo.State;
import androidx.work.WorkInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SignatureWorkObserver implements Observer {

    public final ScanManager scanner;
    public final boolean checkSignatures;
    public final Handler handler;
    public final ScanType scanMode;

    public SignatureWorkObserver(ScanManager scanManager, boolean checkSignatures, Handler handler, ScanType scanType) {
        this.scanner = scanManager;
        this.checkSignatures = checkSignatures;
        this.handler = handler;
        this.scanMode = scanType;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workStatus = (WorkInfo) obj;
        ScanManager scanManager = this.scanner;
        if (workStatus != null) {
            State state = workStatus.getState();
            // Progress defaults to -1 when the work has published none, so only published values
            // of zero or above reach the listener.
            double progress = workStatus.getProgress().getDouble("progress", -1.0d);
            if (progress >= 0.0d) {
                scanManager.scanListener.onSignatureZipDownloadProgress(progress);
            }
            if (state == State.SUCCEEDED) {
                Log.d("zipDownloadUpdate", "ZipDownloading Work Completed Successfully ");
                scanManager.scanListener.onSignatureZipDownload(DownloadState.DOWNLOAD_COMPLETE);
                if (this.checkSignatures) {
                    Log.d("zipDownloadUpdate", "Checking for Signature Updates");
                    // A new ScanRepository replaces the scanner's database object before the
                    // version is read.
                    scanManager.database = new ScanRepository(scanManager.context);
                    // The database read and the remote version fetch run off the main thread,
                    // where LiveData delivers changes; shutdown lets this one task finish and then
                    // ends the executor.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> {
                        // The downloaded file replaced the database, so it is opened anew to read
                        // its version; mode 1 clears downloadState before the update goes on.
                        VirusDatabase.instance = null;
                        KeyValueEntry version = ((DatabaseVersionDaoImpl) VirusDatabase.getDatabase(scanManager.context).getDatabaseVersionDao()).getDatabaseVersion();
                        handler.post(new SignatureUpdateTask(scanManager, scanMode, version, scanManager.fetchRemoteVersion(), 1));
                    });
                    executor.shutdown();
                }
                // downloadState is cleared at once, before the background read finishes; mode 1
                // clears it again when the update runs.
                scanManager.downloadState = 0;
                return;
            }
            if (state == State.FAILED) {
                Log.d("zipDownloadUpdate", "ZipDownloading Work Failed ");
                scanManager.downloadState = 0;
                this.handler.post(new ScanActionTask(scanManager, 6));
            }
        }
    }
}
