/*
 * Runs as a WorkManager worker on a background thread. doWork walks each version between the input
 * bounds and fetches it with a blocking HttpURLConnection. It inserts that version's rows before
 * moving to the next one. A failure at any version stops the loop and fails the work, and rows
 * inserted for earlier versions are not removed here. Each run builds its own ScanRepository.
 */
package com.obvivik.scan.downloadtask;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.anchorfree.ultraav.R;
import com.obvivik.scan.db.ScanRepository;
import com.obvivik.scan.db.VirusSignature;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * One step of a signature update: fetches the signatures added by each version after "OLD" up to
 * "NEW" (a JSON array of rows id, name, signature, type, star per version, from the signature
 * update address and the version number) and stores them in the signature database. The caller
 * records the new version when the work succeeds.
 */
public final class DownloadWorker extends Worker {

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Both bounds default to 0. With both missing, the loop runs no iteration and the work
        // succeeds. With OLD 5 and NEW 7, it fetches versions 6 and 7.
        long oldVersion = getInputData().getLong("OLD", 0L);
        long newVersion = getInputData().getLong("NEW", 0L);
        Context context = getApplicationContext();
        String address = context.getString(R.string.signature_update_url);
        try {
            ScanRepository repository = new ScanRepository(context);
            for (long version = oldVersion + 1; version <= newVersion; version++) {
                // The address is the string resource with the version number appended as text. For
                // version 6, the address ends in 6.
                repository.insertSignatureToDb(fetch(address + version));
            }
            return Result.success();
        } catch (Exception e) {
            Log.e("zipDownloadUpdate", "signature update " + oldVersion + " -> " + newVersion + " failed", e);
            return Result.failure();
        }
    }

    private List<VirusSignature> fetch(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Both timeouts are in milliseconds: 15 s to connect and 30 s between reads.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + address);
            }
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                // readLine drops line breaks. Joining the lines without them leaves the JSON
                // intact, because raw newlines can only be whitespace there.
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
            }
            JSONArray rows = new JSONArray(body.toString());
            List<VirusSignature> signatures = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                VirusSignature signature = new VirusSignature();
                // id is required: getString throws when it is missing, which fails the whole work.
                // The other fields use optString, which yields an empty string when a field is
                // absent.
                signature.setId(row.getString("id"));
                signature.setName(row.optString("name"));
                signature.setSignature(row.optString("signature"));
                signature.setType(row.optString("type"));
                signature.setStar(row.optString("star"));
                signatures.add(signature);
            }
            return signatures;
        } finally {
            // Disconnects on success and on every thrown error alike.
            connection.disconnect();
        }
    }
}
