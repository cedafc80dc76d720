/*
 * Static file, storage and device helpers: copying and deleting files, extracting an APK's
 * classes.dex to get a signature, locating removable storage, and a vault that keeps AES-encrypted
 * copies of files. Vault items live under vaultDirectory, named by the item id plus a fixed
 * offset. encryptFile and encryptExternalSdCardFile first call encryptDataFile to write an
 * encrypted .dat sidecar holding the uri path, real path and base64 data. They then encrypt the
 * file content and delete the source. decryptAndMoveBack restores the content and removes the
 * vault files. storageNames is shared mutable state that getStorageNames grows, and the SD-card
 * lookups read it through that method.
 */
package scanner;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

public abstract class StorageUtils {
    public static final String logFileName;
    /**
     * Not final: getStorageNames appends newly found mount names, so the array grows across calls
     * and is shared by every caller.
     */
    public static String[] storageNames;
    /**
     * Built once at class load from the primary external storage path. The trailing slash lets
     * callers append vault file names directly.
     */
    public static final String vaultDirectory;
    /**
     * Line prefixes in the plain sidecar text written by encryptDataFile, one per recorded value.
     */
    public static final String uriPathPrefix;
    public static final String realPathPrefix;
    public static final String base64Prefix;

    static {
        Objects.toString(Environment.getExternalStorageDirectory());
        logFileName = "ScanLogFile.txt";
        storageNames = new String[]{"MicroSD", "external_SD", "sdcard1", "ext_card", "external_sd", "ext_sd", "external",
                "extSdCard", "externalSdCard"};
        vaultDirectory = Environment.getExternalStorageDirectory() + "/.MTSVault(Do not delete)/";
        uriPathPrefix = "_uriPath:";
        realPathPrefix = "_realPath:";
        base64Prefix = "_base64:";
        Objects.toString(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Copies sourceDir/sourceName to targetDir/targetName through file channels, creating only the
     * last level of targetDir if it is missing. The copy is skipped when primary external storage
     * is not writable. Every exception is printed and swallowed, so callers get no failure signal.
     */
    public static void CopyDBMaster(Context context, String sourceDir, String targetDir, String sourceName,
            String targetName) {
        try {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            File targetDirectory = new File(targetDir);
            if (!targetDirectory.exists()) {
                targetDirectory.mkdir();
            }
            PrintStream out = System.out;
            out.println(".....................Moving virusDB to SDcard.....................");
            if (externalStorageDirectory.canWrite()) {
                File sourceFile = new File(sourceDir, sourceName);
                File targetFile = new File(targetDir, targetName);
                if (sourceFile.exists()) {
                    try (FileChannel sourceChannel = new FileInputStream(sourceFile).getChannel();
                            FileChannel targetChannel = new FileOutputStream(targetFile).getChannel()) {
                        // Copies from position 0 for the source's full size. Try-with-resources
                        // closes both channels even if the transfer throws.
                        targetChannel.transferFrom(sourceChannel, 0L, sourceChannel.size());
                    }
                    out.println(".....................virusdatabase moved successfully.....................");
                } else {
                    out.println(".....................Error in moving OCatalog.....................");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes directory/fileName only when both exist; the delete result is ignored.
     */
    public static void DeleteFile(String directory, String fileName) {
        File dir = new File(directory);
        if (dir.exists()) {
            File file = new File(dir, fileName);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Deletes the file at path and reports the outcome only to standard output, with no return
     * value.
     */
    public static void Deletefile(String path) {
        File file = new File(path);
        if (file.exists()) {
            if (file.delete()) {
                System.out.println("File deleted successfully.");
            } else {
                System.out.println("Unable to delete the file.");
            }
        } else {
            System.out.println("File does not exist.");
        }
    }

    /**
     * Extracts classes.dex from the APK to a temporary file in the app's data directory, passes
     * that path to hashUtils.GetDexSig and returns the signature. Returns an empty string when the
     * file is not a ZIP, has no classes.dex or an IO error occurs.
     */
    public static String GetApkDex(Context context, String apkPath, VirusScanner hashUtils) {
        String packageName = context.getPackageName();
        boolean validZip = isValidzip(apkPath);
        String signature = "";
        if (validZip) {
            // The temporary path is the same for every call, built only from the package name.
            String dexPath = "/data/data/" + packageName + "/_clb.dex";
            FileOutputStream stream = null;
            try (ZipFile zipFile = new ZipFile(apkPath)) {
                byte[] buffer = new byte[65536];
                ZipEntry entry = zipFile.getEntry("classes.dex");
                // Removes any leftover copy before writing, so the signature covers only this
                // APK's dex.
                new File(dexPath).delete();
                stream = new FileOutputStream(dexPath);
                if (entry != null) {
                    InputStream inputStream = zipFile.getInputStream(entry);
                    if (inputStream != null) {
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            stream.write(buffer, 0, read);
                        }
                        inputStream.close();
                        // The output is closed before hashing, so every byte is on disk when
                        // GetDexSig reads the path.
                        stream.close();
                        signature = hashUtils.GetDexSig(dexPath);
                        new File(dexPath).delete();
                        return signature;
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit, including the early return and after exceptions, so the
                // stream is closed and the temp dex deleted. Closing an already closed
                // FileOutputStream does nothing.
                closeQuietly(stream);
                new File(dexPath).delete();
            }
        }
        return signature;
    }

    /**
     * Formats the current time as yyyy-MM-dd and parses it back, which gives today at midnight in
     * the default time zone; for example, 14:30 becomes 00:00 of the same day.
     */
    public static Date GetCurrentDate() throws ParseException {
        Calendar calendar = Calendar.getInstance();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.parse(format.format(calendar.getTime()));
    }

    public static void RenameFile(String directory, String oldName, String newName) {
        File dir = new File(directory);
        if (dir.exists()) {
            // Renames within the same directory. The renameTo result is ignored, so a failed
            // rename is silent.
            new File(dir, oldName).renameTo(new File(dir, newName));
        }
    }

    // Adds every mount point under /storage/ that is not already known and not internal storage
    public static String[] getStorageNames() {
        File storageRoot = new File("/storage/");
        if (storageRoot.exists()) {
            File[] files = storageRoot.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    String name = file.getName();
                    // Known names are compared case-sensitively, while the internal-storage names
                    // are matched ignoring case. For example, a new mount 1A2B-3C4D is appended
                    // once and is treated as known on later calls.
                    if (!Arrays.asList(storageNames).contains(name) && !name.equalsIgnoreCase("Private")
                            && !name.equalsIgnoreCase("emulated") && !name.equalsIgnoreCase("sdcard0")
                            && !name.contains("UsbDrive")) {
                        storageNames = append(storageNames, name);
                    }
                }
            }
        }
        // Returns the shared array itself, so a caller that writes into it changes the list for
        // everyone.
        return storageNames;
    }

    /**
     * Returns a copy one slot longer with the element at the end and leaves the input unchanged.
     * Arrays.copyOf keeps the input's runtime component type, so the cast back to T[] holds.
     */
    private static <T> T[] append(T[] array, T element) {
        int length = array.length;
        Object[] result = Arrays.copyOf(array, length + 1);
        result[length] = element;
        return (T[]) result;
    }

    /**
     * Closes when non-null and discards any IOException, so cleanup inside catch or finally blocks
     * cannot throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Creates the path and any missing parents. The result is ignored, so an existing or
     * uncreatable path both pass silently.
     */
    public static void createDirectory(String path) {
        new File(path).mkdirs();
    }

    public static void createdirectory(String path) {
        new File(path).mkdirs();
    }

    // Vault entries are named after the item id shifted by a fixed offset
    public static boolean decryptAndMoveBack(long id, String targetPath) {
        // For example, id 5 maps to vaultDirectory + "758638362". The encrypt methods build the
        // same name, so both sides must keep this offset in step.
        String vaultPath = vaultDirectory + (id + 758638357L);
        try {
            FileInputStream input = new FileInputStream(vaultPath);
            FileOutputStream output = new FileOutputStream(targetPath);
            SecretKeySpec spec = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES");
            // Cipher.getInstance("AES") uses the provider's default mode and padding. It must
            // match the encrypt methods' identical call for the data to decrypt.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            CipherInputStream cipherInput = new CipherInputStream(input, cipher);
            byte[] buffer = new byte[256];
            while (true) {
                int read = cipherInput.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            output.flush();
            output.close();
            cipherInput.close();
            // The vault copy and its .dat sidecar are removed only after the decrypted output has
            // been fully written and closed.
            File vaultFile = new File(vaultPath);
            if (vaultFile.exists()) {
                Log.d("decryptAndMoveBack", "isImageFileDeleted : " + vaultFile.delete());
            }
            File dataFile = new File(vaultPath + ".dat");
            if (dataFile.exists()) {
                Log.d("decryptAndMoveBack", "isDataFileDeleted : " + dataFile.delete());
            }
            return true;
        } catch (Exception e) {
            // On any exception the vault files are kept and false is returned.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes the image row whose _data column equals the file's canonical path. If nothing
     * matched and the absolute path differs, it retries with the absolute path. Returns true only
     * when exactly one row was deleted.
     */
    public static boolean deleteFileFromMediaStore(ContentResolver resolver, File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            // When canonical resolution fails, both paths are equal, so the retry below is
            // skipped.
            canonicalPath = file.getAbsolutePath();
        }
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        int deleted = resolver.delete(uri, "_data=?", new String[]{canonicalPath});
        if (deleted == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                deleted = resolver.delete(uri, "_data=?", new String[]{absolutePath});
            }
        }
        return deleted == 1;
    }

    /**
     * Rebuilds the File from its URI before checking; toURI resolves a relative path against the
     * working directory.
     */
    public static boolean doesFileexist(File file) {
        return new File(file.toURI()).exists();
    }

    /**
     * Divides by display density; for example, 300 px at density 2.0 gives 150 dp.
     */
    public static float dpFromPx(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Multiplies by density and rounds to the nearest int; for example, 10 dp at density 2.625
     * gives 26.25, which rounds to 26.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Writes the three values as prefixed lines into vaultPath.txt, encrypts that text into
     * vaultPath.dat, then deletes the plain .txt. Failures are only printed, so callers continue
     * even when no .dat was produced.
     */
    private static void encryptDataFile(long id, String uriPath, String realPath, String base64Data) {
        String vaultPath = vaultDirectory + (id + 758638357L);
        try {
            File textFile = new File(vaultPath + ".txt");
            Writer writer = new FileWriter(textFile);
            writer.append(uriPathPrefix + uriPath + "\n\n" + realPathPrefix + realPath + "\n\n" + base64Prefix
                    + base64Data);
            writer.flush();
            writer.close();
            FileInputStream input = new FileInputStream(textFile);
            FileOutputStream output = new FileOutputStream(vaultPath + ".dat");
            SecretKeySpec spec = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            CipherOutputStream cipherOutput = new CipherOutputStream(output, cipher);
            byte[] buffer = new byte[256];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                cipherOutput.write(buffer, 0, read);
            }
            cipherOutput.flush();
            // Closing the CipherOutputStream writes the final padded block; flush alone leaves the
            // last bytes out of the .dat.
            cipherOutput.close();
            input.close();
            File plainFile = new File(vaultPath + ".txt");
            if (plainFile.exists()) {
                Log.d("encryptFile DataFile", "isFileDeleted : " + plainFile.delete());
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same vault flow as encryptFile, but the content is read from realPath while the original is
     * deleted through the given DocumentFile rather than by path.
     */
    public static void encryptExternalSdCardFile(long id, String uriPath, String realPath, String base64Data,
            DocumentFile sourceFile) {
        try {
            String directory = vaultDirectory;
            File vault = new File(directory);
            if (!vault.exists()) {
                vault.mkdirs();
            }
            // The sidecar is written first, so a failure while encrypting the content can leave a
            // .dat without its matching vault file.
            encryptDataFile(id, uriPath, realPath, base64Data);
            FileInputStream input = new FileInputStream(realPath);
            FileOutputStream output = new FileOutputStream(directory + (id + 758638357L));
            SecretKeySpec spec = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            CipherOutputStream cipherOutput = new CipherOutputStream(output, cipher);
            byte[] buffer = new byte[256];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                cipherOutput.write(buffer, 0, read);
            }
            cipherOutput.flush();
            cipherOutput.close();
            input.close();
            // The source is deleted only after the encrypted copy has been closed.
            if (sourceFile.exists()) {
                Log.d("encryptFile", "isFileDeleted : " + sourceFile.delete());
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves a file into the vault. It ensures the vault directory exists, writes the encrypted
     * sidecar, encrypts the content into the id-named vault file, then deletes the original at
     * realPath.
     */
    public static void encryptFile(long id, String uriPath, String realPath, String base64Data) {
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            String directory = vaultDirectory;
            File vault = new File(directory);
            if (!vault.exists()) {
                vault.mkdirs();
            }
            encryptDataFile(id, uriPath, realPath, base64Data);
            input = new FileInputStream(realPath);
            // The name is vaultDirectory plus id + 758638357, which is the same name
            // decryptAndMoveBack looks up.
            output = new FileOutputStream(directory + (id + 758638357L));
            SecretKeySpec spec = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            CipherOutputStream cipherOutput = new CipherOutputStream(output, cipher);
            byte[] buffer = new byte[256];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                cipherOutput.write(buffer, 0, read);
            }
            cipherOutput.flush();
            // Closing the cipher stream writes the final block and also closes the underlying
            // output.
            cipherOutput.close();
            input.close();
            File plainFile = new File(realPath);
            if (plainFile.exists()) {
                Log.d("encryptFile", "isFileDeleted : " + plainFile.delete());
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure both streams are closed and the partly written vault file is deleted, so
            // decryptAndMoveBack does not find a truncated copy.
            closeQuietly(input);
            if (output != null) {
                closeQuietly(output);
                new File(vaultDirectory + (id + 758638357L)).delete();
            }
        }
    }

    /**
     * Appends a log entry to ScanLog/ScanLogFile.txt in the app's internal files directory,
     * creating the folder first. Synchronized so that concurrent callers cannot interleave writes.
     * If the folder cannot be created, the entry is dropped silently.
     */
    public static synchronized void generateNoteOnSD(Context context, String title, String message, int type) {
        File logDirectory = new File(context.getApplicationContext().getFilesDir(), "ScanLog");
        if (!logDirectory.exists()) {
            if (logDirectory.mkdirs()) {
                writeDataToFile(logDirectory, title, message);
            }
        } else {
            writeDataToFile(logDirectory, title, message);
        }
    }

    /**
     * Reads the kernel ARP table and returns the hardware address from the row for ipAddress.
     * Returns the all-zero default when the IP is null, no row matches or reading fails.
     */
    public static String getArpMacAddress(String ipAddress) {
        String macAddress = "00:00:00:00:00:00";
        if (ipAddress != null) {
            try {
                // Matches a complete ARP table row for the given IP and captures the hardware address
                Pattern pattern = Pattern.compile("^" + ipAddress.replace(".", "\\.")
                        + "\\s+0x1\\s+0x2\\s+([:0-9a-fA-F]+)\\s+\\*\\s+\\w+$");
                BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"), 8192);
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    Matcher matcher = pattern.matcher(line);
                    // matches() requires the whole row to fit the pattern; the first matching row
                    // wins.
                    if (matcher.matches()) {
                        macAddress = matcher.group(1);
                        Log.e("gateWay Mac", macAddress);
                        break;
                    }
                }
                reader.close();
                return macAddress;
            } catch (IOException e) {}
        }
        return macAddress;
    }

    /**
     * Returns the absolute path of the last non-null app-specific external files directory.
     * Returns an empty string when there is only one entry or all entries are null.
     */
    public static String getExternalFilePathName(Context context) {
        File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null);
        int length = externalFilesDirs.length;
        String path = "";
        if (length > 1) {
            for (File file : externalFilesDirs) {
                if (file != null) {
                    path = file.getAbsolutePath();
                }
            }
        }
        context.getPackageName();
        return path;
    }

    /**
     * For each storage name, in order, returns the first directory found under /mnt/, and
     * otherwise under /storage/ for names without "emulated". Returns an empty string when none
     * exists. For example, with only /storage/sdcard1 present, /mnt/sdcard1 fails and
     * /storage/sdcard1 is returned. Calling getStorageNames also grows the shared list.
     */
    public static String getExternalSDCardPathName(Context context) {
        String absolutePath;
        for (String name : getStorageNames()) {
            File mountFile = new File("/mnt/", name);
            if (mountFile.isDirectory()) {
                absolutePath = mountFile.getAbsolutePath();
                return absolutePath;
            }
            if (!name.contains("emulated")) {
                File storageFile = new File("/storage/", name);
                if (storageFile.isDirectory()) {
                    return storageFile.getAbsolutePath();
                }
            }
        }
        absolutePath = "";
        return absolutePath;
    }

    /**
     * Queries the URI and returns the _data column of the first row. Falls back to uri.getPath()
     * when the query returns null, there is no row or the column is absent.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String path;
        if (cursor == null) {
            path = uri.getPath();
        } else {
            int column = cursor.getColumnIndex("_data");
            path = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : uri.getPath();
            cursor.close();
        }
        return path;
    }

    /**
     * True when any storage name occurs anywhere in path as a substring, not only as a whole
     * segment; for example, "/x/external_sdcard/a" matches through "external". It also refreshes
     * the shared name list.
     */
    public static boolean isFileFromExternalSDCard(String path) {
        String[] names = getStorageNames();
        for (String name : names) {
            if (path.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the class's fully qualified name with each running service's component class name;
     * "activity" is the ActivityManager service name.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService("activity"))
                .getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                Log.i("Service already", "running");
                return true;
            }
        }
        Log.i("Service not", "running");
        return false;
    }

    // Checks for the ZIP local file header signature "PK\3\4"
    public static boolean isValidzip(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // readInt reads the first four bytes as a big-endian int. A file shorter than four
            // bytes throws, and the catch turns that into false.
            long header = file.readInt();
            file.close();
            if (header == 1347093252L) {
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    /**
     * Asks the media scanner to rescan the path so the media index reflects the file's current
     * state; completion is ignored.
     */
    public static void removeImageFromGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new SilentScanListener());
    }

    /**
     * Applies four regex passes in order: drop an XML declaration, remove xmlns attributes with
     * their quoted values, then strip prefixes from opening and closing tags. For example, <?xml
     * version="1.0"?><a:root xmlns:a="u"></a:root> becomes <root ></root>.
     */
    public static String removeXmlStringNamespaceAndPreamble(String xml) {
        return xml.replaceAll("(<\\?[^<]*\\?>)?", "").replaceAll("xmlns.*?(\"|').*?(\"|')", "")
                .replaceAll("(<)(\\w+:)(.*?>)", "$1$3").replaceAll("(</)(\\w+:)(.*?>)", "$1$3");
    }

    /**
     * Scales down so the longer side equals maxSize, keeping the aspect ratio and truncating the
     * shorter side; bitmaps within the limit are returned unchanged. For example, 4000x3000 with
     * maxSize 1000 gives height (int)(3000 / 4.0) = 750, so the result is 1000x750. A square takes
     * the first branch and becomes maxSize on both sides.
     */
    private static Bitmap resize(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (Math.max(width, height) > maxSize) {
            int scaledWidth;
            int scaledHeight;
            if (width <= height) {
                scaledWidth = (int) (width / ((double) height / maxSize));
                scaledHeight = maxSize;
            } else {
                scaledHeight = (int) (height / ((double) width / maxSize));
                scaledWidth = maxSize;
            }
            Log.d("resize",
                    new StringBuilder("scalledW:").append(scaledWidth).append("  scalledH:").append(scaledHeight).append("  w:").append(width)
                    .append("  h:").append(height).append("  size:").append(maxSize).toString());
            bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        }
        return bitmap;
    }

    /**
     * Requests a media scan of the primary external storage root, ignoring the completion
     * callback.
     */
    public static void scanMediaGallery(Context context) {
        MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().toString()},
                null, new QuietScanListener());
    }

    /**
     * Appends one tab-separated line of timestamp, title and message to ScanLogFile.txt in
     * directory. FileWriter's append mode keeps earlier entries. The "\n" plus newLine() leaves a
     * blank line between entries. IO errors are only printed.
     */
    public static void writeDataToFile(File directory, String title, String message) {
        File logFile = new File(directory, logFileName);
        try {
            String timestamp = new SimpleDateFormat("dd MMM yyyy HH:mm:ss").format(new Date());
            BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, true));
            writer.append(timestamp + "\t\t" + title + "\t\t" + message + "\n");
            writer.newLine();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
