/*
 * Checks how the started app handles logging when a local ConfigServiceStandIn serves
 * debug_logs_available as true. The app should plant a ContentProviderLogTree. Its own Timber
 * lines should go to the user log file, and so should lines sent to its log content provider. The
 * server and the system property that points at it are set up once per class. The test polls the
 * file's contents instead of reading it once, then checks each line's format.
 */
package com.anchorfree.ultraav;

import static com.anchorfree.ultraav.SignedAvApp.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import app.config2.LogFileLocations;
import app.config2.ServiceAddresses;
import app.filelogger.ContentProviderLogTree;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.ConfigServiceStandIn;
import timber.log.Timber;

/** The started app's user logs: with debug logs on in its config, log lines go to the log file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class LogsFromStartTest {
    private static ConfigServiceStandIn server;

    /** The config turns debug logs on; it runs before the Application is created. */
    @BeforeClass
    public static void startServer() throws IOException {
        server = new ConfigServiceStandIn().start(0);
        server.putSection("feature_toggle", "{\"debug_logs_available\":true}");
        System.setProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Stopped, and the property cleared, so that a later class does not start its app against
        // this server.
        server.stop();
        System.clearProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY);
    }

    /** Timber's trees are process-wide: the next test's app starts without this one's. */
    @After
    public void uprootTheTrees() {
        Timber.uprootAll();
    }

    @Test
    public void withDebugLogsOnLogLinesAndTheLogProvidersCallsGoToTheLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File logFile = LogFileLocations.userLogsFile(app);
        // Lines are only expected in the file once this tree is planted, so the test waits for it
        // before logging.
        waitFor(() -> Timber.forest().stream().anyMatch(tree -> tree instanceof ContentProviderLogTree));

        // Format arguments are applied before writing. The file must hold the message with 2
        // filled in, not the template.
        Timber.tag("Scan").w("scan finished with %d threats", 2);
        waitFor(() -> read(logFile).contains("scan finished with 2 threats"));
        // another process's line, as its ContentProviderLogTree sends it
        Bundle line = new Bundle();
        line.putInt(ContentProviderLogTree.ARG_PRIORITY, Log.ERROR);
        line.putString(ContentProviderLogTree.ARG_TAG, "Update");
        line.putString(ContentProviderLogTree.ARG_MESSAGE, "download failed");
        // The provider's authority is the package name plus ".provider.logs". The method "log" and
        // the Bundle's priority, tag and message keys carry one line.
        app.getContentResolver().call(Uri.parse("content://" + app.getPackageName() + ".provider.logs"), "log", null, line);
        waitFor(() -> read(logFile).contains("download failed"));

        String text = read(logFile);
        // Each line has a two-digit month and day, then the time with milliseconds after a colon.
        // Next come the priority letter (W here, E below), a slash, the tag and " >> ", then the
        // message.
        assertTrue(text, text.lines().anyMatch(it -> it.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d\\d\\d W/Scan >> scan finished with 2 threats")));
        assertTrue(text, text.lines().anyMatch(it -> it.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d\\d\\d E/Update >> download failed")));
    }

    private static String read(File file) {
        try {
            // A missing file reads as empty, so waitFor keeps polling instead of failing. Any
            // other read error fails the test.
            return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
