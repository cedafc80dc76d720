/*
 * Scans files for malware through a signature library and records what it finds. The constructor
 * starts the library with a database path and reads the quarantine folder path, both from
 * preferences. GetSignature stores the per-file fields (currentFile, fileName, date), then
 * ParseSignature picks a route. Files that are zips by header and MIME type are unpacked into a
 * temp folder and walked. Other files with a PK header are either fully extracted (under 2 MB) or
 * have only classes.dex copied out, and anything else is scanned as is. Each route ends in
 * ScanFileForVirus, which saves detections on a background executor.
 */
package scanner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import app.util3.FileTypeSets;
import app.util3.FileUtils;
import app.util3.ZipUtils;

import virusdefender.ThreatInfo;
import mime.MimeUtils;

import com.obvivik.scan.SignatureLib;
import com.obvivik.scan.db.QuarantineItem;
import com.obvivik.scan.db.ScanHistoryItem;
import com.obvivik.scan.db.ScanRepository;
import com.obvivik.scan.db.UniqueThreatItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/* 	Summary: Acts as Interface to the Lib and give access to methods exposed by lib.  

 */
public final class VirusScanner {
    /**
     * Static, so it is shared by every instance. GetSignature sets it, and ParseSignature reads it
     * for the PK-header check, the large-archive ZipFile and the direct scan, while the zip test
     * uses the fullFilePath argument instead.
     */
    public static String currentFile;
    /**
     * Read from the "qtfolderpath" preference. quarantineSample appends the random name straight
     * onto it, so any path separator must already be part of the stored value.
     */
    public final String quarantinePath;
    public final Context context;
    /**
     * Filled with the app's own package name in the constructor and used to build temp extraction
     * folders under /data/data/<package>.
     */
    public String packageName;
    public final ScanRepository scanDatabase;
    /**
     * virusName keeps the name from the latest detection. fileName is set by GetSignature and goes
     * into both records, and it is also looked up as a package name to get an app label.
     */
    public String virusName = "", fileName = "";
    public SignatureLib signatureLib;
    /**
     * Set from the constructor argument. ScanFileForVirus compares this field, not its own
     * parameter of the same name, against "FILE_WATCHER".
     */
    public String scanSource = "";
    /**
     * Copied into both threat records; GetSignature sets it for each file.
     */
    public String date;
    public boolean deepScan;
    /**
     * Early-stop flag shared by scanZipFiles and traverseDirectory. It is reset to false only in
     * ParseSignature's zip branch, so the archive walk starts clean for each zip.
     */
    public boolean threatFound = false;

    /**
     * Order matters here: the library is created and InitializeScanner is called with the "dBPATH"
     * preference (empty string when unset) before any check method can be used. The null test
     * always passes at this point, so each instance gets its own SignatureLib.
     */
    public VirusScanner(final Context context, String source) throws SQLiteException {

        packageName = "";
        PreferenceStore pref = new PreferenceStore();
        if (signatureLib == null) {
            signatureLib = new SignatureLib(context);
        }
        scanSource = source;
        this.context = context;
        scanDatabase = new ScanRepository(context);
        String databasePath = pref.fechSharedPreferenes(context, "dBPATH", "");
        StorageUtils.generateNoteOnSD(context, scanSource, "InitializeScanner calling !!!!!!!!!!!!", 1);
        Log.v("InitializeScanner ", "calling !!!!!!!!!!!!");
        Log.v("db Path--", databasePath);
        signatureLib.InitializeScanner(databasePath);
        quarantinePath = pref.fechSharedPreferenes(context,
                "qtfolderpath", "default_value");
        packageName = context.getPackageName();


    }

    /**
     * Removes the whole extraction folder used by ParseSignature's small-archive path.
     */
    private static boolean DeleteextractedFolder(String strMalApk) {
        return Deletefolder(new File(strMalApk));
    }

    /**
     * Deletes depth-first, children before the parent, because File.delete fails on a non-empty
     * directory. Only the top-level delete result is returned. listFiles returns null on an I/O
     * error, and in that case only the directory delete is tried.
     */
    private static boolean Deletefolder(File file) {
        if (file.isDirectory()) {
            File[] contents = file.listFiles();
            if (contents != null) {
                for (File f : contents) {
                    Deletefolder(f);
                }
            }
        }
        return file.delete();
    }

    /**
     * Copies every file entry of the archive under strMalApk in 4 KB chunks, creating parent
     * folders as needed. Directory entries are skipped because the folders are made on demand. Any
     * IOException gives false, and files already written stay on disk.
     */
    private static boolean ExtractAPK(String objfile, String strMalApk) throws IOException {

        File destDir = new File(strMalApk);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        try (ZipFile zipFile = new ZipFile(objfile)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String fileName = entry.getName();

                if (entry.isDirectory()) {
                    continue;
                }

                // The canonical check below adds the separator so that a sibling folder whose name
                // only starts with the destination name, such as "temp2" next to "temp", is not
                // treated as inside it.
                File outputFile = new File(strMalApk, fileName);
                // Skip entries that would be written outside the destination folder
                if (!outputFile.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (!outputFile.getParentFile().exists()) {
                    outputFile.getParentFile().mkdirs();
                }

                try (InputStream inputStream = zipFile.getInputStream(entry);
                     FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                    byte[] buffer = new byte[4096];
                    int bytesRead;

                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Walks the extracted tree recursively and ORs the results, so every file is still scanned
     * after a hit. absolutePath is the original archive, so the ignore lookup and any saved record
     * point at it rather than at the extracted entry.
     */
    private boolean ScanextractedApk(String strMalApk, String absolutePath, String source) {
        boolean isContainingMal = false;

        File directory = new File(strMalApk);
        File[] files = directory.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    isContainingMal |= ScanFileForVirus(file.toString(), absolutePath, source);
                    Log.e("File Extracted", file.getAbsolutePath());
                } else if (file.isDirectory()) {
                    isContainingMal |= ScanextractedApk(file.getAbsolutePath(), absolutePath, source);
                }
            }
        }
        return isContainingMal;
    }

    /**
     * The builder is sized to two characters per byte, so a 16-byte digest gives a 32-character
     * string.
     */
    public static String bytesToHexString(byte[] array) {
        final StringBuilder hexString = new StringBuilder(array.length * 2);

        final Formatter hexFormatter = new Formatter(hexString);

        for (final byte item : array) {
            // Each byte becomes two lowercase hex digits, e.g. 0x0a gives "0a" and 0x00 gives "00".
            hexFormatter.format("%02x", item);
        }
        return hexString.toString();
    }

    /**
     * Reads the file in 8 KB chunks into the MD5 digest, then hex-encodes it with zero padding.
     * For example, byte 0x05 gives Integer.toHexString "5", which becomes "05". The result is
     * always 32 lowercase characters.
     */
    public static String calculateMD5(File file) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest;

        digest = MessageDigest.getInstance("MD5");

        FileInputStream fis;

        fis = new FileInputStream(file);

        try {
            byte[] byteArray = new byte[8192];
            int bytesCount;
            while ((bytesCount = fis.read(byteArray)) != -1) {
                digest.update(byteArray, 0, bytesCount);
            }
        } finally {
            fis.close();
        }

        byte[] bytes = digest.digest();

        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            int i = aByte & 0xff;
            String s = Integer.toHexString(i);
            if (s.length() == 1) {
                sb.append('0');
            }
            sb.append(s);
        }
        final String hash = sb.toString();

        return hash;
    }

    /**
     * Zero-pads every field below 10 and puts two spaces between date and time. For example, month
     * 3, date 7, hours 9, minutes 5 and seconds 0 give "-03-07  09:05:00" after the year. The
     * month is expected 1-based, as quarantineSample supplies it.
     */
    public static String formatDate(int year, int month, int date, int hours, int minutes, int seconds) {
        String strHours, strMinutes, strSeconds, strMonth, strDate;
        strHours = hours < 10 ? "0" + hours : "" + hours;
        strMinutes = minutes < 10 ? "0" + minutes : "" + minutes;
        strSeconds = seconds < 10 ? "0" + seconds : "" + seconds;
        strMonth = month < 10 ? "0" + month : "" + month;
        strDate = date < 10 ? "0" + date : "" + date;
        StringBuilder formatted = new StringBuilder();
        formatted.append(year);
        formatted.append("-");
        formatted.append(strMonth);
        formatted.append("-");
        formatted.append(strDate);
        formatted.append("  ");
        formatted.append(strHours);
        formatted.append(":");
        formatted.append(strMinutes);
        formatted.append(":");
        formatted.append(strSeconds);
        return formatted.toString();
    }

    /**
     * Reads the first four bytes as a big-endian int. A missing file, an unreadable file or one
     * shorter than four bytes throws, the exception is swallowed and n stays -1, giving false.
     */
    public static boolean isValidzip(String filepath) {
        long n = -1;
        try {
            try (RandomAccessFile raf = new RandomAccessFile(filepath, "r")) {
                n = raf.readInt();
            }
        } catch (Exception ignored) {
        }
        // "PK\3\4" local file header signature read big-endian
        return n == 0x504B0304;
    }

    /**
     * Needs both the PK header and a MIME type containing "zip". PK-headed files whose type lacks
     * "zip" go to the archive branch of ParseSignature instead.
     */
    public static boolean isZipFile(String file) {
        if (isValidzip(file)) {
            String contentType = MimeUtils.getMimeType(file).toLowerCase();
            return contentType.contains("zip");
        }
        return false;
    }

    /**
     * Returns false without scanning for archives that ZipUtils reports as system zips or larger
     * than 50 MB. Otherwise it unpacks into tempZipFolder, walks the tree until the first threat,
     * deletes the folder and returns the shared flag. If extraction reports no file created, the
     * flag keeps the false set by the caller.
     */
    private boolean scanZipFiles(String storageZipPath, String fullFilePath, String source) {
        File file = new File(fullFilePath);
        if (ZipUtils.isSystemZipFile(file) || ZipUtils.isZipIsGreaterThen50Mb(file)) {
            return false;

        } else {
            String extractZipPath = "/data/data/" + packageName + "/tempZipFolder";
            File rootDir = new File(extractZipPath);
            try {
                if (new ZipUtils().extractZipFile(file, rootDir).fileCreated) {
                    threatFound = traverseDirectory(rootDir, fullFilePath, source);
                    ZipUtils.deleteRecursive(rootDir);
                }
            } catch (IOException e) {
                // Rethrown unchecked; ParseSignature's outer catch turns it into a false result.
                throw new RuntimeException(e);
            }
            return threatFound;
        }
    }

    /**
     * Clears the library's update-in-progress flag before shutting the scanner down; nothing
     * happens when the library is null.
     */
    public void DeInit(final Context context) {
        if (signatureLib != null) {
            signatureLib.SetUpdateInProgressStatusLib(false);
            signatureLib.deinitScanner();
        }
    }

    public String GetDexSig(String xstrTemp) {
        return signatureLib.GetDexSignature(xstrTemp);
    }

    /**
     * Entry point for one file. It stores the per-file fields that ParseSignature and
     * ScanFileForVirus read later, and any exception during the scan becomes false.
     */
    public boolean GetSignature(String fullFilePath, boolean scan, String fileName, String storageZipPath, String source, String date) {
        try {
            currentFile = fullFilePath;
            deepScan = scan;
            this.fileName = fileName;
            this.date = date;

            if (ParseSignature(storageZipPath, fullFilePath, source)) {
                return true;
            }
        } catch (Exception ex) {
            Log.e("NDKSCAN: Exception occured while scanning: ", currentFile);
        }
        return false;
    }

    public boolean ParseSignature(String storageZipPath, String fullFilePath, String source) {
        String packagename = packageName;

        try {
            // zip file or system zip
            if (isZipFile(fullFilePath)) {
                // Cleared here because traverseDirectory stops as soon as the flag is true, so a
                // result left over from an earlier file would end the walk at once.
                threatFound = false;
                return scanZipFiles(storageZipPath, fullFilePath, source);
            } else if (isValidzip(currentFile)) {
                Boolean isMal = false;
                String strMalApkPath = "/data/data/" + packagename + "/temp/";
                try {
                    // The threshold is 2 * 1024 * 1024 = 2,097,152 bytes. Smaller archives are
                    // extracted and every entry is scanned; larger ones only have classes.dex
                    // scanned.
                    if (FileUtils.getsize(fullFilePath) < 2 * 1024 * 1024) {

                        // The temp folder is shared by all calls and is deleted only when
                        // extraction succeeds.
                        if (ExtractAPK(fullFilePath, strMalApkPath)) {
                            if (ScanextractedApk(strMalApkPath, fullFilePath, source))
                                isMal = true;


                            DeleteextractedFolder(strMalApkPath);
                        }
                        return isMal;
                    } else {
                        int readByte;
                        byte[] buf = new byte[64 * 1024];
                        try (ZipFile zipFile = new ZipFile(currentFile)) {
                            // When the archive has no classes.dex, the output file below is still
                            // created empty, nothing is scanned and the result is false.
                            ZipEntry zipEntry = zipFile.getEntry("classes.dex");
                            // storageZipPath names the temporary dex copy relative to the app's
                            // data folder.
                            String strExtractedFile = "/data/data/" + packagename + "/" + storageZipPath;
                            File tmp2file = new File(strExtractedFile);
                            // Removes any copy left by an earlier scan before writing a new one.
                            tmp2file.delete();
                            try (FileOutputStream fos = new FileOutputStream(strExtractedFile)) {
                                if (zipEntry != null) {
                                    try (InputStream in = zipFile.getInputStream(zipEntry)) {
                                        if (in != null) {
                                            while ((readByte = in.read(buf)) > 0) {
                                                fos.write(buf, 0, readByte);
                                            }
                                            // Closed here so every byte is on disk before the
                                            // library reads the file; the try-with-resources close
                                            // that follows has nothing left to do.
                                            in.close();
                                            fos.close();
                                            // The temporary dex copy is deleted after the scan
                                            // whatever the result.
                                            if (ScanFileForVirus(strExtractedFile, fullFilePath, source)) {
                                                tmp2file = new File(strExtractedFile);
                                                tmp2file.delete();
                                                isMal = true;
                                            } else {
                                                tmp2file = new File(strExtractedFile);
                                                tmp2file.delete();
                                                isMal = false;
                                            }
                                        }
                                    }

                                }
                            }
                        }

                        return isMal;
                    }
                } catch (Exception e) {
                    Log.e("Apk_ExtractionFailed:", e.toString());
                }
                return false;
            }
            // Files without a PK header are scanned directly.
            return ScanFileForVirus(currentFile, fullFilePath, source);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Filepath is the file actually read, which may be an extracted entry. fullFilepath is the
     * original file, used for the ignore lookup and stored in the records. The EICAR check runs
     * first and the general signature check second, and the first hit returns true.
     */
    public boolean ScanFileForVirus(String Filepath, String fullFilepath, String scanSource) {

        boolean result = false;
        File filez = new File(fullFilepath);
        ExecutorService executors = Executors.newSingleThreadExecutor();
        // Entries the user chose to ignore, matched by file name and full path, are reported clean
        // without scanning.
        boolean isDataStored = scanDatabase.checkDataIgnoreOrNot(filez.getName(), fullFilepath);

        if (isDataStored) {
            return false;
        }
        Log.v("else--", "*****" + fullFilepath);
        result = false;
        boolean isEiCArFile;
        StringBuilder vname;
        String contentType = MimeUtils.getMimeType(Filepath).toLowerCase();
        // Files whose lowercased MIME type is in dangerousExtensions skip the EICAR check; the
        // general check below is skipped for types in suspiciousExtensions.
        boolean containContentType = FileTypeSets.dangerousExtensions.contains(contentType);
        if (!containContentType) {
            vname = new StringBuilder();
            // The library writes the detected name into vname, which is copied to virusName on a
            // hit.
            isEiCArFile = signatureLib.CheckForEicarVirus(Filepath, vname, fullFilepath, scanSource);
            if (isEiCArFile) {
                virusName = vname.toString();
                // Detections from the file watcher are returned but not stored.
                if (!this.scanSource.equalsIgnoreCase("FILE_WATCHER")) {
                    // Looks up fileName as a package. It returns null when no such app is
                    // installed, and saveThreat then marks the threat as not an application.
                    String appName = getAppNameFromPackageName(context, fileName);
                    final UniqueThreatItem uniqueThreatItem = new UniqueThreatItem();
                    uniqueThreatItem.setVirusName(virusName);
                    uniqueThreatItem.setFileName(fileName);
                    uniqueThreatItem.setPath(fullFilepath);
                    uniqueThreatItem.setDate(date);
                    uniqueThreatItem.setAppName(appName);
                    final ScanHistoryItem scanHistoryItem = new ScanHistoryItem();
                    scanHistoryItem.setFileName(fileName);
                    scanHistoryItem.setVirusName(virusName);
                    scanHistoryItem.setPath(fullFilepath);
                    scanHistoryItem.setDate(date);
                    // The records are inserted on a single-thread executor, so this method returns
                    // true before the database writes finish.
                    executors.execute(() -> saveThreat(uniqueThreatItem, scanHistoryItem));
                    executors.shutdown();
                }
                return true;

            }
        }

        contentType = MimeUtils.getMimeType(Filepath).toLowerCase();
        containContentType = FileTypeSets.suspiciousExtensions.contains(contentType);
        if (!containContentType) {
            vname = new StringBuilder();
            // General signature check; on a hit it records the threat the same way as the EICAR
            // branch.
            isEiCArFile = signatureLib.CheckForVirus(Filepath, vname, fullFilepath, scanSource);
            if (isEiCArFile) {
                Log.e("Normal", "found " + fullFilepath);
                virusName = vname.toString();
                if (!this.scanSource.equalsIgnoreCase("FILE_WATCHER")) {
                    String appName = getAppNameFromPackageName(context, fileName);

                    final UniqueThreatItem uniqueThreatItem = new UniqueThreatItem();
                    uniqueThreatItem.setVirusName(virusName);
                    uniqueThreatItem.setFileName(fileName);
                    uniqueThreatItem.setPath(fullFilepath);
                    uniqueThreatItem.setDate(date);
                    uniqueThreatItem.setAppName(appName);

                    final ScanHistoryItem scanHistoryItem = new ScanHistoryItem();
                    scanHistoryItem.setFileName(fileName);
                    scanHistoryItem.setVirusName(virusName);
                    scanHistoryItem.setPath(fullFilepath);
                    scanHistoryItem.setDate(date);
                    try {
                        executors.execute(() -> saveThreat(uniqueThreatItem, scanHistoryItem));
                        executors.shutdown();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return true;
            }
        }
        return result;
    }

    /**
     * Records a detection as a threat that is not ignored ("0"), marked as an installed app ("1")
     * when it has an app name, and adds it to the scan history.
     */
    private void saveThreat(UniqueThreatItem uniqueThreatItem, ScanHistoryItem scanHistoryItem) {
        uniqueThreatItem.setIgnoreThreat("0");
        uniqueThreatItem.setIsApplication(uniqueThreatItem.appName != null ? "1" : "0");
        scanDatabase.insertToUniqueThreatTable(uniqueThreatItem);
        scanDatabase.insertInScanHistory(scanHistoryItem);
    }

    /**
     * Passes the update flag through to the library and does nothing when no library exists.
     */
    public void UpdateInProgressStatus(boolean status) {
        if (signatureLib != null) {
            signatureLib.SetUpdateInProgressStatusLib(status);
        }
    }

    /**
     * Returns the installed app's label, or null when the package is not found.
     */
    public String getAppNameFromPackageName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            CharSequence appName = pm.getApplicationLabel(app);
            return appName.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs QuarantineTask2 with mode 0 on a new thread; removeThreatFromRecoverList uses mode 1
     * with the same task.
     */
    public void quarantineRecover(ThreatInfo threatinfo) {
        new Thread(new QuarantineTask2(this, threatinfo, 0)).start();
    }

    /**
     * Deletes the file at the threat's path, then looks up its encrypted copy. When no encrypted
     * path is stored, it stops before deleting that copy or updating the recover list.
     */
    public void quarantineRecoverDelete(ThreatInfo threatinfo) {
        StorageUtils.Deletefile(threatinfo.filePath);
        String encPath = scanDatabase.getQT_EncPath(threatinfo.filePath);
        if (encPath == null) {
            return;
        }
        StorageUtils.Deletefile(encPath);
        removeThreatFromRecoverList(threatinfo);
    }

    /**
     * Builds a random six-letter backup name, for example quarantinePath + "KXPQAB" + ".tmp". The
     * original file is deleted only when the library's quarantine call succeeds.
     */
    public void quarantineSample(String filepath, String virusName) {


        String name = StorageUtils.logFileName;
        char RandomTxt_Array[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        int length = 6, DigitOn = 6;
        Random random = new Random();
        // The int argument only sets the builder's initial capacity (between 100000 and 999999),
        // so it adds no characters to the name.
        StringBuilder RandomName = new StringBuilder(random.nextInt(DigitOn * 150000) + 100000);
        for (int i = 0; i < length; i++)
            RandomName.append(RandomTxt_Array[random.nextInt(RandomTxt_Array.length)]);
        String Name = RandomName.toString();
        String backupFilepath = this.quarantinePath + Name + ".tmp";
        //Format Date Time
        int iYear, iMonth, iDate, iHours, iMinutes, iSeconds;
        Calendar calendar = Calendar.getInstance();
        iYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12 for formatDate.
        iMonth = calendar.get(Calendar.MONTH) + 1;
        iDate = calendar.get(Calendar.DATE);
        iHours = calendar.get(Calendar.HOUR_OF_DAY);
        iMinutes = calendar.get(Calendar.MINUTE);
        iSeconds = calendar.get(Calendar.SECOND);
        String dateTime = formatDate(iYear, iMonth, iDate, iHours, iMinutes, iSeconds);
        // Quarantine record
        QuarantineItem quarantine = new QuarantineItem();
        quarantine.setDateTime(dateTime);
        quarantine.setVirusName(virusName);
        quarantine.setFilePath(filepath);
        quarantine.setBackupFile(backupFilepath);
        if (signatureLib.CheckCryptQuarantine(filepath, backupFilepath)) {
            Executor executors = Executors.newSingleThreadExecutor();


            // Task code 23 with the quarantine record runs on a background executor, while the
            // original file is deleted on this thread, possibly before that task runs.
            executors.execute(new ScanTask(23, this, quarantine));
            // delete original file
            StorageUtils.Deletefile(filepath);

        }
    }

    /**
     * Hands the threat to QuarantineTask2 in mode 1 on a new single-thread executor.
     */
    public void removeThreatFromRecoverList(ThreatInfo threatinfo) {
        Executor executors = Executors.newSingleThreadExecutor();
        executors.execute(new QuarantineTask2(this, threatinfo, 1));
    }

    /**
     * Depth-first walk that stops at the first threat through the shared threatFound flag. The
     * recursive call's return value is ignored, but the flag it sets makes the break at the top of
     * the loop end each enclosing level. storagePath is the original archive, passed on as the
     * path that is stored in the records.
     */
    public boolean traverseDirectory(File directory, String storagePath, String source) {
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (threatFound) {
                        break;
                    }
                    if (file.isDirectory()) {
                        traverseDirectory(file, storagePath, source);
                    } else {
                        threatFound = ScanFileForVirus(file.getAbsolutePath(), storagePath, source);
                        if (threatFound) {
                            break;
                        }
                    }
                }
            }
        }
        return threatFound;
    }

}
