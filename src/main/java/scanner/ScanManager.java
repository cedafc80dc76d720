/*
 * Drives the scanner from an Android Context. initScanner must run first, because it stores the
 * context, listener, progress object and main-thread Handler that the other methods read, and it
 * creates the quarantine folder. updateSignature compares the stored signature version with the
 * remote one: an absent or unreadable database leads to a zip download, and an older one is
 * advanced by at most five versions per WorkManager job, watched by SignatureUpdateObserver.
 * startScan refuses to run without the database file, resets counters and flags, and hands the
 * scan to a background ScanTask. Quarantine, recover, ignore and delete requests go through a
 * lazily created VirusScanner or background QuarantineTask instances, and stopScanning interrupts
 * the scan thread and runs ThreatListTask a second later.
 */
package scanner;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDiskIOException;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.anchorfree.ultraav.R;
import com.obvivik.scan.db.KeyValueEntry;
import com.obvivik.scan.db.ScanRepository;
import com.obvivik.scan.downloadtask.DownloadWorker;
import com.obvivik.scan.downloadtask.MyZipDownloadWorker;

import app.util3.CryptoUtils;
import app.util3.FileUtils;

import androidx.work.Data.Builder;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Data;
import androidx.work.WorkRequest;


import virusdefender.ScanCallback;
import virusdefender.ScanProgress;
import virusdefender.UpdateProgress;
import virusdefender.ThreatCallback;
import virusdefender.ThreatInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coordinates signature version checks, database downloads, scans and quarantine actions. Results
 * go to scanListener. Work runs on new single-thread executors, workers enqueued through WorkManager,
 * or the main-thread Handler.
 */
public final class ScanManager {
    /**
     * This flag is static, so every instance shares it. startScan and updateSignature clear it,
     * stopScanning sets it, and the three-argument updateSignature returns early when it is set.
     */
    public static boolean scanStopped;
    public Context context;
    public ScanRepository database;
    public String databaseId;
    public String databaseName;

    /**
     * File name inside the app's databases directory; whether it exists decides if a scan or an
     * incremental update may run.
     */
    public final String databaseFileName;
    public String[] requiredPermissions;
    public final ArrayList<String> missingPermissions;
    /**
     * Collects threats passed to quarantineSingleThreat with isAutom true; nothing in this class
     * removes entries.
     */
    public final ArrayList quarantinedThreats;
    public final ScanScheduleTask scheduleTask;
    public int pendingCount;

    public FileScanThread scanThread;
    public ScanCallback scanListener;

    public Intent serviceIntent;
    public String quarantinePath;
    public boolean cancelRequested;
    /**
     * Set by stopScanning and cleared by startScan.
     */
    public boolean stopRequested;
    public boolean scanRunning;
    /**
     * Copied from initScanner's autoDatabaseUpdate; when true, addThreatToIgnoreList first
     * recovers the file from quarantine.
     */
    public boolean useDatabaseCache;
    public long lastUpdateTime;
    public ScanProgress scanProgress;
    /**
     * Holds the end version of the most recently queued signature step; it is set right after
     * enqueueing, before the worker finishes.
     */
    public long lastDownloadedId;


    /**
     * 1 while a signature update step is in progress, and 0 when the version is current and after
     * stopScanning.
     */
    public int updateState;
    /**
     * Set to 1 when a zip download starts; while it is 1, the three-argument updateSignature
     * reports an error and returns.
     */
    public int downloadState;
    public int scanState;
    public int scannedCount;
    public int threatCount;

    public String statusText;

    public final PreferenceStore preferenceStore;
    public String lastVersion;
    public List ignoredThreats;
    public ArrayList recoverThreats;
    public Handler mainHandler;
    /**
     * Created with "FullScan" on first use by the quarantine, recover, delete and scan methods,
     * then reused.
     */
    public VirusScanner quarantineManager;
    public String workTag;

    public ScanManager() {
        cancelRequested = false;
        stopRequested = false;
        scanRunning = false;
        pendingCount = 0;
        lastDownloadedId = 0L;
        threatCount = 0;
        preferenceStore = new PreferenceStore();
        // These three are defaults; initPermission replaces them with a different pair on API 33
        // and later.
        requiredPermissions = new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
        };
        missingPermissions = new ArrayList<>();
        updateState = 0;
        downloadState = 0;
        scanState = 0;
        statusText = "";
        lastUpdateTime = 0L;
        useDatabaseCache = false;
        databaseName = "";

        databaseFileName = "virusdatabase";
        quarantinedThreats = new ArrayList<>();
        scheduleTask = new ScanScheduleTask(this);
    }

    public static void startSignatureDownload(ScanManager manager, KeyValueEntry database, String remoteVersion, ScanType scanType) {
        manager.downloadSignatureFromWorker(database, remoteVersion, scanType);
    }

    // Re-posts action 2 after ten seconds unless a signature update is running during a scan
    public static void postDelayedAction(ScanManager manager) {
        if (manager.updateState == 0 || !manager.scanRunning) {
            // A new Handler bound to the main looper is made on each call, so callers on any
            // thread can schedule the action.
            new Handler(Looper.getMainLooper()).postDelayed(new ScanActionTask(manager, 2), 10000L);
        }
    }

    private static boolean databaseExist(Context context, String fileName) {
        // getDatabasePath resolves the name inside the app's private databases directory; only
        // existence is checked, not content.
        File databasePath = context.getDatabasePath(fileName);
        return databasePath.exists();
    }

    private boolean copyAssetFileToDatabase(Context context) {
        try {
            InputStream input = context.getAssets().open("virusdatabase");
            File databasePath = context.getDatabasePath("virusdatabase");
            OutputStream output = new FileOutputStream(databasePath);
            byte[] buffer = new byte[1024];
            while (true) {
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
                // bytes is written as soon as it is read.
                int read = input.read(buffer);
                if (read <= 0) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            output.flush();
            output.close();
            input.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private InputStream getInternalFile(String fileName, Context context) {
        try {
            return context.getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void displayProgressOnNotification(int progress, int totalProgress, int type) {
        // Registering a channel whose id already exists is allowed by the platform and only
        // updates it, so repeated calls are harmless.
        NotificationChannel channel = new NotificationChannel(
                "my_channel_id",
                "My Channel",
                NotificationManager.IMPORTANCE_LOW);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel_id");
        builder.setSmallIcon(R.drawable.ic_progress)
                .setContentTitle("Scanning...")
                .setProgress(0, 0, false)
                .setVibrate(new long[]{0L}) // cancel vibration.
                .setDefaults(4)
                .setPriority(-1)    // low priority
                .setOngoing(true);        //makes the notification not "swipeable"
        // Type 0 redraws the bar with totalProgress as maximum and progress as current, for
        // example 40 of 200. Type 1 replaces it with a dismissible "Scan complete" notice without
        // a bar. Any other type builds a notification but posts nothing.
        if (type == 0) {
            builder.setProgress(totalProgress, progress, false);
            // Both types post under id 1001, so each call replaces the previous notification
            // instead of adding another.
            notificationManager.notify(1001, builder.build());
        }
        if (type == 1) {
            Log.e("Scan...", "Complete");
            builder.setProgress(0, 0, false)
                    .setContentTitle("Scan complete")
                    .setOngoing(false);
            notificationManager.notify(1001, builder.build());
        }
    }

    private void createQuarantineFolder(Context context) {
        // dataDir is the app's private data directory; mkdir creates only the last level, and that
        // is enough because its parent already exists.
        quarantinePath = context.getApplicationInfo().dataDir + "/quarantine/";
        File folder = new File(quarantinePath);
        if (!folder.exists()) {
            boolean created = folder.mkdir();
            if (created) {
                System.out.println("Folder created successfully.");
            } else {
                System.out.println("Failed to create folder.");
            }
        } else {
            System.out.println("Folder already exists.");
        }

        preferenceStore.saveSharedPreferences(context, "qtfolderpath", quarantinePath);
        try {
            // This uses this.context, not the parameter, so initScanner must assign the field
            // first. The path is built from the package name rather than from getDatabasePath and
            // is stored under "dBPATH".
            String dBPath = "/data/data/" + this.context.getPackageName() + "/databases/" + databaseFileName;
            preferenceStore.saveSharedPreferences(this.context, "dBPATH", dBPath);
            // first_run is read with a default of true, so the first call writes it as false;
            // later calls read false and skip the write.
            if (preferenceStore.fechSharedPreferenesBoolean(this.context, "first_run", true)) {
                preferenceStore.saveSharedPreferencesBoolean(this.context, "first_run", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initScanner(Context context, boolean downloadDatabase, ScanCallback scanListener, boolean requiredPermission, boolean autoDatabaseUpdate) {
        this.context = context;


        useDatabaseCache = autoDatabaseUpdate;
        this.scanListener = scanListener;
        scanProgress = new ScanProgress();
        // scanProgress and mainHandler are read by startScan, stopFullScan and updateSignature, so
        // those calls need initScanner to have run.
        mainHandler = new Handler(Looper.getMainLooper());

        // This must follow the context assignment above, since createQuarantineFolder reads the
        // field.
        createQuarantineFolder(this.context);

        boolean dbChecker = databaseExist(this.context, databaseFileName);
        // This branch only logs which case applies; neither requiredPermission nor
        // downloadDatabase starts a download here.
        if (FileUtils.isNetworkAvailable(this.context) && !dbChecker) {
            if (requiredPermission) {
                Log.d("On-Init", "DownloadFreshDatabaseonInit");
            } else {
                Log.d("On-Init", "UnabletoDownloadZip");
            }
        } else {
            Log.d("On-Init", " DBFileAlreadyPresent || NoInternetAvailable");
        }
    }

    public void initScanner(Context context, boolean autoDatabaseUpdate,ScanCallback scanListener) {
        // The caller's flag is passed as downloadDatabase while autoDatabaseUpdate is fixed at
        // true, so useDatabaseCache ends up true.
        initScanner(context, autoDatabaseUpdate, scanListener, true, true);
    }


    private void initPermission(Context context) {
        // From API 33 the list becomes notification posting plus all-files access, and the
        // separate read and write storage permissions are dropped.
        if (Build.VERSION.SDK_INT >= 33) {
            requiredPermissions = new String[]{Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        }

        String[] permissions = requiredPermissions;
        for (String permission : permissions) {
            // checkSelfPermission returns PERMISSION_GRANTED (0) when the permission is held; any
            // other result adds it to missingPermissions.
            if (context.checkSelfPermission(permission) != 0) {
                missingPermissions.add(permission);
            }
        }

    }

    public void updateSignature(ScanType scanType) {

        boolean dbChecker = databaseExist(this.context, databaseFileName);
        // Action 1 is posted to the main thread only when a network is available and the file is
        // missing. With no file and no network, the else branch still starts DatabaseCheckTask.
        if (FileUtils.isNetworkAvailable(this.context) && !dbChecker) {
            Log.d("zipDownloadUpdate", "ZipDownloading Called from scan ");
            new Handler(Looper.getMainLooper()).post(new ScanActionTask(this, 1));
        } else {
            // Database is present, continue updating
            Log.d("zipDownloadUpdate", "Database Present continue updating ");
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // A new single-thread executor runs the check, so this call returns at once on the
            // caller's thread.
            executor.execute(new DatabaseCheckTask(this, scanType, 0));
        }
    }


    public void quarantineSingleThreat(ThreatInfo threatInfo) {
        quarantineSingleThreat(threatInfo, false);
    }


    public void quarantineSingleThreat(ThreatInfo threatInfo, boolean isAutom) {
        Log.d("Scanner", "quarantineSingleThreat " + isAutom);
        // Only automatic quarantines are recorded in quarantinedThreats; both kinds then go to
        // quarantineSample.
        if (isAutom) {
            Log.d("Scanner", "quarantineSingleThreat auto quarantine");
            quarantinedThreats.add(threatInfo);
        }
        String threatfileName = threatInfo.filePath;
        String threatfileType = threatInfo.fileType;
        if (quarantineManager == null) {
            quarantineManager = new VirusScanner(context, "FullScan");
        }
        quarantineManager.quarantineSample(threatfileName, threatfileType);
    }

    public final void startScan() {
        boolean dbChecker = databaseExist(this.context, this.databaseFileName);
        // Without the database file, the listener gets onScanError and no flag or counter changes.
        if (!dbChecker) {
            this.scanListener.onScanError("Database file not present");
        } else {
            stopRequested = false;
            cancelRequested = false;
            this.scanState = 0;
            this.scannedCount = 0;
            ScanManager.scanStopped = false;
            this.scanProgress.setFileName("Please wait...");
            // scanState was just reset, so the first progress report shows count 0 with "Please
            // wait...".
            this.scanProgress.setScanCount(this.scanState);
            this.scanListener.onScanProgress(this.scanProgress);
            scanRunning = true;
            if (quarantineManager == null) {
                quarantineManager = new VirusScanner(this.context, "FullScan");
            }

            if (database == null) {
                database = new ScanRepository(this.context);
            }

            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            // ScanTask receives this manager and the main-thread Handler created here, and runs on
            // the new executor thread.
            Runnable task1 = new ScanTask(19, this, handler);
            executor.execute(task1);
        }
    }

    public void recoverAndIgnoreFileFromQuarantine(ThreatInfo threatInfo) {
        if (quarantineManager == null) {
            quarantineManager = new VirusScanner(context, "FullScan");
        }
        // Recovery runs on the caller's thread; only the type 1 QuarantineTask that follows is
        // moved to a background executor.
        quarantineManager.quarantineRecover(threatInfo);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new QuarantineTask(this, threatInfo, 1));
    }


    public void recoverFileFromQuarantine(ThreatInfo threatInfo) {
        if (quarantineManager == null) {
            quarantineManager = new VirusScanner(context, "FullScan");
        }
        quarantineManager.quarantineRecover(threatInfo);
    }

    public void removeThreatFromRecoverList(ThreatInfo threatInfo) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Uses QuarantineTask type 0, while recoverAndIgnoreFileFromQuarantine uses type 1 and
        // addThreatToIgnoreList uses type 2.
        executor.execute(new QuarantineTask(this, threatInfo, 0));
    }

    public void removeThreatFromIgnoreList(ThreatInfo threatInfo) {
        if (database == null) {
            database = new ScanRepository(this.context);
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // The repository is created on the caller's thread if it is absent, and the removal runs
        // on a new background thread.
        Runnable task = () -> database.removeItemFromIgnoreList(threatInfo);
        executor.execute(task);
    }


    public void stopFullScan(boolean isEmergency) {
        // Past stage 2, the scan is marked cancelled and stopped whatever isEmergency is; stage 3
        // with an emergency call still sets cancelRequested and stops. At stage 2 or below, an
        // emergency call does nothing, and a normal call stops without setting cancelRequested.
        if (scanProgress.scanStage > 2) {
            cancelRequested = true;
            if (!isEmergency) {
                stopScanning();
            } else {
                stopScanning();
            }
        } else {
            if (!isEmergency) {
                stopScanning();
            }
        }

    }


    public final int fetchRemoteVersion() {
        // Both the encrypted version URL and its key come from string resources.
        String encodedUrl = context.getString(R.string.version_url);
        String urlKey = context.getString(R.string.urlKey);
        int versionId = 0;
        try {
            // Decrypt the URL
            byte[] keyBytes = Arrays.copyOf(urlKey.getBytes(StandardCharsets.UTF_8), 16);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            String versionUrl = CryptoUtils.decrypt(encodedUrl, secretKeySpec);
            Log.d("zipDownloadUpdate","URL_Decryption Completed");
            URL url = new URL(versionUrl);
            // The connection blocks, so this method must run off the main thread, where Android
            // throws NetworkOnMainThreadException.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            BufferedReader reader = null;
            try {
                connection.setRequestMethod("GET");
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                StringBuilder jsonResponse= new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    jsonResponse.append(line);
                }
                // Parse JSON response
                JSONArray jsonArray = new JSONArray(jsonResponse.toString());
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                JSONObject versionIdObject = jsonObject.getJSONObject("VersionID");
                versionId = versionIdObject.getInt("N");
            } finally {
                // The finally block closes the reader and disconnects even when reading or parsing
                // throws.
                if (reader != null) {
                    reader.close();
                }
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionId;
    }


    public final void stopScanning() {
        stopRequested = true;
        if (scanThread != null) {
            // interrupt only signals the thread; the scan must notice the interrupt or
            // stopRequested to end.
            scanThread.interrupt();
        }
        // Clearing updateState lets postDelayedAction schedule again even while scanRunning is
        // still true.
        updateState = 0;
        ScanManager.scanStopped = true;

        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

        Handler handler = new Handler(Looper.getMainLooper());
        Runnable task = new ThreatListTask(this, handler);
        // ThreatListTask runs one second after the stop. The shutdown that follows does not cancel
        // it, because ScheduledThreadPoolExecutor runs pending delayed tasks after shutdown by
        // default, and the thread ends afterwards.
        executor.schedule(task, 1, TimeUnit.SECONDS);
        executor.shutdown();
    }




    /**
     * A stored version at or above the remote one (0 when it cannot be fetched) reports "latest",
     * clears updateState and, for SCAN, starts the scan at once. A
     * lower stored version enqueues one step and leaves updateState at 1, so no scan starts here.
     * A missing or non-numeric stored id triggers a full zip download instead.
     */
    public void updateSignature(ScanType scanType, KeyValueEntry database, int remoteVersion) {
        int localVersion;

        // The flag is cleared before the checks, so only a stopScanning call made after this point
        // ends the update early.
        scanStopped = false;

        scanProgress.setFileName("Please wait...");
        scanProgress.setUpdateDbInProgress(true);
        scanListener.onScanProgress(scanProgress);

        // A running zip download ends the call here, after the "Please wait..." progress has
        // already reached the listener.
        if (downloadState == 1) {
            String message = "Please wait Downloading databaseZip";
            scanListener.onScanError(message);
            return;
        }

        try {
            // The parameter database hides the field of the same name; this block checks only the
            // passed entry.
            if (database == null || database.getId() == null) {
                Log.d("zipDownloadUpdate","Invalid Database null..Re-Downloading Database Zip");
                databaseZipdownload(scanType,true);
                return;
            }
            // A stored id such as "12a" throws NumberFormatException and, like a null id, leads to
            // a zip download with isFreshDownload true.
            localVersion = Integer.parseInt(database.getId());
        } catch (NumberFormatException | NullPointerException | SQLiteDiskIOException e){
            Log.d("zipDownloadUpdate","Invalid Database ID Exception..Re-Downloading Database Zip");
            databaseZipdownload(scanType,true);
            return;
        }

        // Marked busy before the progress callback; if stopScanning runs meanwhile, it resets this
        // to 0 and sets scanStopped, and the check below ends the call.
        updateState = 1;

        UpdateProgress signatureProgress = new UpdateProgress(lastUpdateTime, 0L);
        scanListener.onSignatureUpdateProgress(signatureProgress);
        if (scanStopped) {
            return;
        }

        if (localVersion >= remoteVersion) {
            updateState = 0;
            Log.d("zipDownloadUpdate","You have latest Version From Update Signatures");
            scanProgress.setFileName("You have latest Version");
            scanProgress.setScanCount(0);
            scanProgress.setTotalThreatCount(0);
            signatureProgress = new UpdateProgress(localVersion, remoteVersion);
            scanListener.onSignatureUpdateProgress(signatureProgress);
            scanListener.onScanProgress(scanProgress);

        }
        // For local 10 and remote 23, downloadSignatureFromWorker queues only the step from 10 to
        // 15 and updateState stays 1.
        if (localVersion < remoteVersion) {
            Log.d("zipDownloadUpdate","Updating from ver " + localVersion + " to " + remoteVersion);
            scanProgress.setFileName("Updating virus Signature " + localVersion + " -> " + remoteVersion + "...");
            scanProgress.setUpdateDbInProgress(true);
            scanProgress.setScanCount(0);
            scanProgress.setTotalThreatCount(0);
            scanListener.onScanProgress(scanProgress);
            signatureProgress = new UpdateProgress(localVersion, remoteVersion);
            scanListener.onSignatureUpdateProgress(signatureProgress);
            // this.database is the repository field, separate from the KeyValueEntry parameter
            // passed on below.
            if (this.database == null) {
                this.database = new ScanRepository(context);
            }
            downloadSignatureFromWorker(database, Integer.toString(remoteVersion), scanType);
        }
        if (scanType == ScanType.SCAN && updateState == 0) {
            Log.d("zipDownloadUpdate","Signature Updation completed starting scan..");
            startScan();

        }

    }

    public void addThreatToIgnoreList(ThreatInfo threatInfo) {
        // With useDatabaseCache set, the file is recovered from quarantine on the caller's thread
        // before the ignore-list task is queued.
        if (useDatabaseCache) {
            recoverFileFromQuarantine(threatInfo);
        }
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new QuarantineTask(this, threatInfo, 2));
    }

    public void deleteFromQuarantine(ThreatInfo threatInfo, ThreatCallback threatCallback) {
        deleteFromQuarantine(threatInfo, threatCallback, true);
    }

    public void deleteFromQuarantine(ThreatInfo threatInfo, ThreatCallback threatCallback, boolean useBackgroundThread) {
        if (!useBackgroundThread) {
            deleteFromQuarantineHelper(threatInfo, threatCallback);
        } else {
            deleteFromQuarantineHelper(threatInfo, threatCallback);
        }
    }

    private void deleteFromQuarantineHelper(ThreatInfo threatInfo, ThreatCallback threatCallback) {

        if (quarantineManager == null) {
            quarantineManager = new VirusScanner(context, "FullScan");
        }


        ExecutorService executor = Executors.newSingleThreadExecutor();

        Handler handler = new Handler(Looper.getMainLooper());
        // Deletion and the existence check run on the background thread, and the callback is
        // posted to the main thread; its flag is true when no file remains at the threat's
        // original path.
        Runnable task = () -> {
            quarantineManager.quarantineRecoverDelete(threatInfo);
            handler.post(() -> threatCallback.onThreatDeleted(threatInfo, !new File(threatInfo.filePath).exists()));
        };
        executor.execute(task);
    }

    private boolean deleteSingleFile(ThreatInfo threatInfo) {
        final AtomicBoolean deleteSuccessful = new AtomicBoolean(false);


        ExecutorService executor = Executors.newSingleThreadExecutor();

        Handler handler = new Handler(Looper.getMainLooper());
        Runnable task = () -> deleteSuccessful.set(new File(threatInfo.filePath).delete());
        executor.execute(task);


        return deleteSuccessful.get();
    }

    /**
     * Walks the tree depth-first and returns every regular file. A missing path or a non-directory
     * yields an empty list, and a directory whose listFiles returns null contributes nothing.
     */
    private ArrayList<File> getFileCountRecursive(File dir) {
        ArrayList<File> fileList = new ArrayList<>();

        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        fileList.add(file);
                    } else if (file.isDirectory()) {
                        // Recursive call for nested directories
                        fileList.addAll(getFileCountRecursive(file));
                    }
                }
            }
        }

        return fileList;
    }


    private void downloadSignatureFromWorker(KeyValueEntry db, String currentVersion, ScanType scanType) {
        // Both the stored id and currentVersion must parse as longs, or Long.parseLong throws
        // NumberFormatException.
        long oldVersion = Long.parseLong(db.getId());
        // One step covers at most five versions: old 10 with target 23 gives 15, and old 10 with
        // target 12 gives 12.
        long newVersion = oldVersion + Math.min(5L, Long.parseLong(currentVersion) - oldVersion);

        Data inputData = new Builder()
                .putLong("OLD", oldVersion)
                .putLong("NEW", newVersion)
                .build();

        WorkManager workManager = WorkManager.getInstance(context);

        WorkRequest workRequest = ((OneTimeWorkRequest)
                ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(DownloadWorker.class)
                        .setInputData(inputData))
                        .addTag("WORKER"))
                        .addTag("dbUpdateWork")).build());


        workRequest.getId();
        workManager.enqueue(workRequest);

        // Recorded as soon as the request is queued, not when the worker succeeds.
        lastDownloadedId = newVersion;
        long newVer = Long.parseLong(currentVersion);

        // LiveData requires observeForever to be called on the main thread. The observer gets the
        // full target version as a long and as the original string, not the step's end.
        workManager.getWorkInfoByIdLiveData(workRequest.getId()).observeForever(
                new SignatureUpdateObserver(this, workManager, db, newVer, currentVersion, scanType));
    }



    public void databaseZipdownload(ScanType scanType, boolean isFreshDownload) {
        String downloadUrl = context.getString(R.string.signature_database_zip_url);
        // The millisecond timestamp gives each call its own tag, so work from an earlier download
        // does not share it.
        String dbUpdateTag = "DBUPDATE_WORK_TAG_" + System.currentTimeMillis();
        // While this stays 1, the three-argument updateSignature refuses to run.
        downloadState = 1; // Indicate downloading state

        // Stop the running service, if any
        if (serviceIntent != null) {
            // stopService on an Intent whose service is not running does nothing.
            context.stopService(serviceIntent);
        }

        Log.d("zipDownloadUpdate","Starting Fresh Database Download " + downloadUrl);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // This local Handler hides the mainHandler field. Action 0 is posted to the main thread
        // before the worker is queued.
        mainHandler.post(new ScanActionTask(this, 0));

        // Prepare input data and worker request
        Data inputData = new Builder()
                .putString("downloadUrl", downloadUrl)
                .putString("password", "<zip-password>")
                .build();

        OneTimeWorkRequest.Builder workRequestBuilder = (OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(MyZipDownloadWorker.class)
                .setInputData(inputData))
                .addTag(dbUpdateTag);

        WorkRequest workRequest = ((OneTimeWorkRequest) workRequestBuilder.build());
        String tempInfo = "ZipDownloading given to Worker Thread ";
        Log.d("zipDownloadUpdate",tempInfo);
        WorkManager workManager = WorkManager.getInstance(context);

        workManager.enqueue(workRequest);

        // The observer receives isFreshDownload, this method's Handler and scanType;
        // observeForever here again requires the main thread.
        SignatureWorkObserver signatureWorkObserver = new SignatureWorkObserver(this, isFreshDownload, mainHandler, scanType);
        workManager.getWorkInfoByIdLiveData(workRequest.getId()).observeForever(signatureWorkObserver);
    }

    public synchronized void updateDbVersion(String localVersion, String remoteVersion) {
        // The preference is committed on the caller's thread, while the repository insert runs
        // later on a new executor, so the two stores may differ briefly.
        preferenceStore.saveSharedPreferences(context, "LOCAL_DB_VERSION", localVersion);
        Executor executor = Executors.newSingleThreadExecutor();
        Log.v("Db Version--", localVersion);
        // The lambda reads the database field when it runs, so startScan,
        // removeThreatFromIgnoreList or the update path must have created the repository first.
        executor.execute(() -> database.insertDatabaseVersion(localVersion, remoteVersion));
    }

}
