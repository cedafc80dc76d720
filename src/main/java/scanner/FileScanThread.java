/*
 * Thread that performs one on-demand scan. It resets the ScanManager counters, clears the stored
 * threats, names the scan with a formatted date and time, then walks ignoredThreats as
 * ApplicationInfo entries and recoverThreats as File entries. Each item outside the safe-extension
 * set is hashed with MD5, and hash-and-path pairs already stored are skipped. The rest go to
 * quarantineManager.GetSignature: a hit raises scannedCount, and a miss is stored through
 * InsertFileTask unless marked ignored. A ScanProgressTask is posted to the main looper per item,
 * and stop and pause flags are checked before each one.
 */
package scanner;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.util3.FileTypeSets;
import mime.MimeUtils;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.concurrent.Executors;

public final class FileScanThread extends Thread {

    public final ScanManager scanner;

    public FileScanThread(ScanManager scanManager) {
        this.scanner = scanManager;
    }

    @Override
    public final void run() {
        // scanState counts every item visited in both loops and is compared with pendingCount at
        // the end, so it has to start from zero.
        this.scanner.scanState = 0;
        this.scanner.statusText = "";
        this.scanner.scannedCount = 0;
        // The threat table is cleared on this thread before the scan begins, so no clearing can
        // remove a threat this scan records.
        new ScanActionTask(this.scanner, 4).run();
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2, 5, 10, 12 and 13 are YEAR, MONTH, DAY_OF_MONTH, HOUR, MINUTE and
        // SECOND. MONTH is zero-based, hence the +1, and HOUR is the 12-hour field. The result
        // labels every GetSignature call of this scan.
        this.scanner.databaseName = VirusScanner.formatDate(calendar.get(1), calendar.get(2) + 1, calendar.get(5), calendar.get(10), calendar.get(12), calendar.get(13));
        // Installed applications
        for (int i = 0; i < this.scanner.ignoredThreats.size(); i++) {
            if (this.scanner.stopRequested) {
                return;
            }
            // A pause makes the thread wait on its own monitor until notified; an interrupt during
            // the wait ends the scan and keeps the interrupt flag set.
            if (this.scanner.cancelRequested) {
                synchronized (this) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            // The count rises before the own-package and safe-extension checks, so skipped apps
            // still count toward the total compared with pendingCount.
            this.scanner.scanState++;
            new Handler(Looper.getMainLooper()).post(new ScanProgressTask(this));
            if (!this.scanner.context.getPackageName().equalsIgnoreCase(((ApplicationInfo) this.scanner.ignoredThreats.get(i)).packageName)) {
                this.scanner.databaseId = ((ApplicationInfo) this.scanner.ignoredThreats.get(i)).publicSourceDir;
                File file = new File(this.scanner.databaseId);
                String charSequence = ((ApplicationInfo) this.scanner.ignoredThreats.get(i)).loadLabel(this.scanner.context.getPackageManager()).toString();
                // Labels longer than 25 characters keep the first 24 plus an ellipsis, so a
                // 30-character label is shown as 27 characters.
                if (charSequence.length() > 25) {
                    this.scanner.statusText = charSequence.substring(0, 24) + "...";
                } else {
                    this.scanner.statusText = charSequence;
                }
                // The app label, not its path, is normalized and tested against the safe-extension
                // set; a match skips the app without the 1 ms sleep.
                if (!FileTypeSets.safeExtensions.contains(MimeUtils.normalize(charSequence))) {
                    try {
                        if (StorageUtils.doesFileexist(file)) {
                            // If the file is missing or hashing fails, the app is skipped so
                            // that no earlier hash is used for it.
                            this.scanner.workTag = VirusScanner.calculateMD5(file);
                        } else {
                            Log.e("MD5_Calculation", "File_notPresent");
                            continue;
                        }
                    } catch (NoSuchAlgorithmException | IOException e2) {
                        Log.e("MD5Exception", "Err " + e2);
                        continue;
                    }
                    // InsertFileTask stores the pair after a clean result, so a stored
                    // hash-and-path pair skips the signature check on later scans.
                    if (!this.scanner.database.isPresentInLocaldb(this.scanner.workTag, file.getAbsolutePath())) {
                        // Only non-system applications are checked
                        if ((((ApplicationInfo) this.scanner.ignoredThreats.get(i)).flags & 1) == 0) {
                            if (this.scanner.quarantineManager.GetSignature(((ApplicationInfo) this.scanner.ignoredThreats.get(i)).publicSourceDir, true, ((ApplicationInfo) this.scanner.ignoredThreats.get(i)).packageName, "_clb.dex", "On Demand Scan", this.scanner.databaseName)) {
                                this.scanner.scannedCount++;
                                Log.e("Virus-1", "" + ((ApplicationInfo) this.scanner.ignoredThreats.get(i)).packageName);
                            } else {
                                if (!this.scanner.database.checkDataIgnoreOrNot(((ApplicationInfo) this.scanner.ignoredThreats.get(i)).packageName, file.getAbsolutePath())) {
                                    // InsertFileTask copies workTag in its constructor on this
                                    // thread, so the next app's hash cannot replace the value it
                                    // stores.
                                    new Thread(new InsertFileTask(this, file, 0)).start();
                                }
                            }
                        }
                    }
                    try {
                        // The 1 ms sleep pauses between items and is where an interrupt ends the
                        // scan.
                        Thread.sleep(1L);
                    } catch (InterruptedException e3) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                } else {
                    continue;
                }
            }
        }
        // Files
        for (int i2 = 0; i2 < this.scanner.recoverThreats.size(); i2++) {
            if (this.scanner.stopRequested) {
                return;
            }
            if (this.scanner.cancelRequested) {
                synchronized (this) {
                    try {
                        wait();
                    } catch (InterruptedException e4) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            this.scanner.scanState++;
            // statusText holds the bare file name, which is shown as progress and also normalized
            // for the safe-extension test.
            File file2 = new File(((File) this.scanner.recoverThreats.get(i2)).getAbsolutePath());
            this.scanner.statusText = file2.getName();
            new Handler(Looper.getMainLooper()).post(new ScanProgressTask(this));
            if (!FileTypeSets.safeExtensions.contains(MimeUtils.normalize(this.scanner.statusText))) {
                try {
                    // An unreadable file is skipped; the hash goes into lastVersion, the field
                    // InsertFileTask reads for file entries.
                    this.scanner.lastVersion = VirusScanner.calculateMD5(file2);
                } catch (IOException e) {
                    continue;
                } catch (NoSuchAlgorithmException e5) {
                    Log.e("MD5Exception", "Err " + e5);
                }
                // A file is checked only when its pair is not yet stored and the file can be read.
                if (!this.scanner.database.isPresentInLocaldb(this.scanner.lastVersion, file2.getAbsolutePath()) && ((File) this.scanner.recoverThreats.get(i2)).canRead()) {
                    Log.v("files----", ((File) this.scanner.recoverThreats.get(i2)).getName());
                    if (((File) this.scanner.recoverThreats.get(i2)).getName().equalsIgnoreCase("0e29537e70350c56980d832f9ac3f0ec.dex")) {
                        Log.v("hello", "hello");
                    }
                    // Unlike the app loop, the second argument is false and the file name stands
                    // where the package name was.
                    if (this.scanner.quarantineManager.GetSignature(((File) this.scanner.recoverThreats.get(i2)).getAbsolutePath(), false, ((File) this.scanner.recoverThreats.get(i2)).getName(), "_clb.dex", "On Demand Scan", this.scanner.databaseName)) {
                        this.scanner.scannedCount++;
                    } else if (!this.scanner.database.checkDataIgnoreOrNot(file2.getName(), ((File) this.scanner.recoverThreats.get(i2)).getAbsolutePath())) {
                        new Thread(new InsertFileTask(this, file2, 1)).start();
                    }
                }
                try {
                    Thread.sleep(1L);
                } catch (InterruptedException e6) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        // Completion is signalled only when scanState equals pendingCount; a stop or interrupt
        // returns earlier, so scanRunning stays set and scheduleTask is not posted.
        if (this.scanner.scanState == this.scanner.pendingCount) {
            this.scanner.scanRunning = false;
            this.scanner.mainHandler.post(this.scanner.scheduleTask);
        }
    }
}
