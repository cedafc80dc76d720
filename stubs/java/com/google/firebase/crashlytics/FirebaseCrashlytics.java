/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase is not served by
 * Maven Central). Only the members the app calls. Like Crashlytics it keeps the report of the
 * running session on disk, to be sent with the next crash: here nothing is sent, and the report
 * stays in <files>/crashlytics/: keys.properties (custom keys), user_id, log.txt (one line per
 * log call) and exceptions.txt (the stack trace of each recorded exception).
 */
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private static FirebaseApp instanceApp;

    private final File reportDir;
    private final Properties keys = new Properties();

    private FirebaseCrashlytics(File reportDir) {
        this.reportDir = reportDir;
    }

    /** The instance of the default FirebaseApp; throws while that app is not initialized. */
    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instanceApp != app) {
            instanceApp = app;
            instance = new FirebaseCrashlytics(new File(app.getApplicationContext().getFilesDir(), "crashlytics"));
        }
        return instance;
    }

    public void log(String message) {
        append("log.txt", message + "\n");
    }

    public void setUserId(String identifier) {
        write("user_id", identifier == null ? "" : identifier);
    }

    public void setCustomKey(String key, String value) {
        putKey(key, String.valueOf(value));
    }

    public void setCustomKey(String key, boolean value) {
        putKey(key, Boolean.toString(value));
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        java.io.StringWriter trace = new java.io.StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        append("exceptions.txt", trace + "\n");
    }

    private synchronized void putKey(String key, String value) {
        keys.setProperty(key, value);
        reportDir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(reportDir, "keys.properties"))) {
            keys.store(out, null);
        } catch (IOException ignored) {
            // like Crashlytics, a failed write loses the value and nothing more
        }
    }

    private synchronized void append(String file, String text) {
        writeFile(file, text, true);
    }

    private synchronized void write(String file, String text) {
        writeFile(file, text, false);
    }

    private void writeFile(String file, String text, boolean append) {
        reportDir.mkdirs();
        try (Writer out = new java.io.OutputStreamWriter(
                new FileOutputStream(new File(reportDir, file), append), StandardCharsets.UTF_8)) {
            out.write(text);
        } catch (IOException ignored) {
            // like Crashlytics, a failed write loses the value and nothing more
        }
    }
}
