/*
 * Runs one of two signature-database steps, chosen by the action code. Action 0 clears the cached
 * VirusDatabase instance and then asks for the database. It reads the stored version and the
 * remote version, and posts SignatureUpdateTask mode 0 to the main looper. If the read fails with
 * a schema or disk error, it posts ScanActionTask code 3 instead. Any other action calls
 * databaseZipdownload directly with the stored scan type.
 */
package scanner;

import android.database.sqlite.SQLiteDiskIOException;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obvivik.scan.db.KeyValueEntry;
import com.obvivik.scan.db.VirusDatabase;

import app.scan.storage.DatabaseVersionDao;
import app.scan.storage.DatabaseVersionDaoImpl;

public final class DatabaseCheckTask implements Runnable {

    public final int action;
    public final ScanManager scanner;
    public final ScanType scanMode;

    public DatabaseCheckTask(ScanManager scanManager, ScanType scanType, int action) {
        this.action = action;
        this.scanner = scanManager;
        this.scanMode = scanType;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ScanType scanType = this.scanMode;
                ScanManager scanManager = this.scanner;
                // Drop the cached database instance so it is opened again
                if (VirusDatabase.instance != null) {
                    VirusDatabase.instance = null;
                }
                DatabaseVersionDao databaseVersionDao = VirusDatabase.getDatabase(scanManager.context).getDatabaseVersionDao();
                try {
                    KeyValueEntry keyValueEntry = ((DatabaseVersionDaoImpl) databaseVersionDao).getDatabaseVersion();
                    // fetchRemoteVersion runs on whatever thread runs this task, before the post,
                    // so the main thread receives only its result.
                    int remoteVersion = scanManager.fetchRemoteVersion();
                    new Handler(Looper.getMainLooper()).post(new SignatureUpdateTask(scanManager, scanType, keyValueEntry, remoteVersion, 0));
                    return;
                } catch (IllegalStateException | SQLiteDiskIOException e) {
                    Log.e("zipDownloadUpdate", "Database Schema incorrect..ReDownloading zip file");
                    // ScanActionTask code 3 calls databaseZipdownload for SCAN, so a failed read
                    // leads to a fresh download of the database zip.
                    new Handler(Looper.getMainLooper()).post(new ScanActionTask(scanManager, 3));
                    return;
                }
            default:
                this.scanner.databaseZipdownload(this.scanMode, true);
                break;
        }
    }
}
