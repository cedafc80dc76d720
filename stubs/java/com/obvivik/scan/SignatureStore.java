/*
 * Java half of the stand-in for the native library "Signature" (stubs/native/Signature): the
 * calls that the C code hands on to Java. It reads the signatures the app stores (table virusTable
 * of the signature database), asks the package manager about packages, and moves files over
 * HTTP for the upload and download functions.
 */
package com.obvivik.scan;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.obvivik.scan.db.VirusDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class SignatureStore {
    private SignatureStore() {
    }

    /**
     * The stored signatures as name, hex pattern, name, hex pattern... (rows without a pattern
     * left out).
     */
    public static String[] loadSignatures(Context context) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = VirusDatabase.getDatabase(context).getOpenHelper().getReadableDatabase()
                .query("SELECT name, signature FROM virusTable")) {
            while (cursor.moveToNext()) {
                if (!cursor.isNull(1)) {
                    rows.add(cursor.isNull(0) ? "" : cursor.getString(0));
                    rows.add(cursor.getString(1));
                }
            }
        }
        return rows.toArray(new String[0]);
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sends the file's bytes to host (a URL) with the e-mail address as a query parameter. */
    public static boolean upload(Context context, String filepath, String host, String email) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                host + "?email=" + URLEncoder.encode(email, "UTF-8")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (InputStream input = new FileInputStream(filepath);
             OutputStream output = connection.getOutputStream()) {
            copy(input, output);
        }
        try {
            return connection.getResponseCode() / 100 == 2;
        } finally {
            connection.disconnect();
        }
    }

    /** Fetches host/filename into filepath. */
    public static boolean download(Context context, String filepath, String host, String filename) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(host + "/" + filename).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream input = connection.getInputStream();
                 OutputStream output = new FileOutputStream(new File(filepath))) {
                copy(input, output);
            }
            return true;
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream input, OutputStream output) throws Exception {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }
}
