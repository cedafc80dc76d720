/*
 * Runs as a WorkManager worker in three steps. It streams the archive to a cache file, then closes
 * and clears the open VirusDatabase. It then extracts the archive into the databases folder and
 * checks that the file exists. Clearing VirusDatabase.instance makes the next getDatabase call
 * open the file anew. The temporary zip is deleted in every outcome.
 */
package com.obvivik.scan.downloadtask;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obvivik.scan.db.VirusDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.lingala.zip4j.ZipFile;

/**
 * Downloads the zipped signature database from "downloadUrl" and unpacks it, with "password",
 * into the app's databases folder, where it replaces the file "virusdatabase". Progress (0 to 1)
 * is published as "progress". Any failure fails the work.
 */
public final class MyZipDownloadWorker extends Worker {

    public MyZipDownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Either input may be null. A null downloadUrl makes the URL constructor throw, which
        // fails the work. A null password opens the archive without one.
        String downloadUrl = getInputData().getString("downloadUrl");
        String password = getInputData().getString("password");
        Context context = getApplicationContext();
        // The archive is written to the cache folder under a fixed name, and the finally block
        // deletes it.
        File zip = new File(context.getCacheDir(), "virusdatabase.zip");
        try {
            download(downloadUrl, zip);
            File target = context.getDatabasePath("virusdatabase");
            File folder = target.getParentFile();
            // mkdirs is tried only when the folder is missing. If it fails, the work fails before
            // the open database is touched.
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            // The open database is let go before its file is replaced.
            VirusDatabase open = VirusDatabase.instance;
            // Clearing the field makes later getDatabase calls build a fresh instance rather than
            // return the one being closed.
            VirusDatabase.instance = null;
            if (open != null) {
                open.close();
            }
            // Removes the old database's write-ahead log and shared-memory files, so SQLite does
            // not apply them to the new file.
            new File(target.getPath() + "-wal").delete();
            new File(target.getPath() + "-shm").delete();
            new ZipFile(zip, password == null ? null : password.toCharArray())
                    .extractAll(folder.getAbsolutePath());
            // The check runs after extraction and fails the work when no file by that name is
            // present.
            if (!target.exists()) {
                throw new IOException("the archive holds no virusdatabase");
            }
            return Result.success();
        } catch (Exception e) {
            Log.e("zipDownloadUpdate", "signature database download failed", e);
            return Result.failure();
        } finally {
            zip.delete();
        }
    }

    private void download(String downloadUrl, File zip) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + downloadUrl);
            }
            // getContentLengthLong returns -1 when the server sends no length, and then no
            // progress is published. For example, 1,024,000 bytes read of 4,096,000 publishes
            // 0.25.
            long length = connection.getContentLengthLong();
            long done = 0;
            try (InputStream input = connection.getInputStream();
                 OutputStream output = new FileOutputStream(zip)) {
                // The stream is copied in 8 KB chunks, and each chunk updates the byte count used
                // for progress.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                    done += read;
                    if (length > 0) {
                        setProgressAsync(new Data.Builder().putDouble("progress", (double) done / length).build());
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
