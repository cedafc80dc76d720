package com.anchorfree.ultraav;

import static com.anchorfree.ultraav.SignedAvApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import app.config2.ServiceAddresses;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.ConfigServiceStandIn;
import standin.backend.BackendStandIn;
import timber.log.Timber;

/** The started app's crash reports: what reaches the Crashlytics stand-in's report (<files>/crashlytics). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class CrashReportsFromStartTest {
    /**
     * Static so the class-level hooks can stop what they started.
     */
    private static ConfigServiceStandIn server;
    private static BackendStandIn backend;

    /**
     * The config service gives the feature toggles, the backend the user's status (so that no
     * failed request logs an error of its own); they run before the Application is created.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        server = new ConfigServiceStandIn().start(0);
        System.setProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY, server.baseUrl());
        backend = BackendStandIn.start();
        System.setProperty(ServiceAddresses.API_PROPERTY, backend.address());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing both properties keeps later test classes in the same JVM from reaching servers
        // that are stopped.
        System.clearProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY);
        backend.close();
        System.clearProperty(ServiceAddresses.API_PROPERTY);
    }

    /**
     * Field initializers run per test instance, after Robolectric has created the Application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final File report = new File(app.getFilesDir(), "crashlytics");

    /** Timber's trees are process-wide: the next test's app starts without this one's. */
    @After
    public void uprootTheTrees() {
        Timber.uprootAll();
    }

    @Test
    public void theCrashTreeAndTheReportKeysReachCrashlytics() throws Exception {
        // Waits for both start-up keys before logging, so the later assertions see a complete set
        // of keys. keys() re-reads the file on each call.
        waitFor(() -> keys().getProperty("feature_toggles") != null && keys().getProperty("user_country") != null);

        // Logs an error with a throwable and the tag Scan through Timber's planted trees.
        Timber.tag("Scan").e(new IllegalStateException("engine died"), "scan failed");
        waitFor(() -> read("exceptions.txt").contains("IllegalStateException: engine died"));

        String log = read("log.txt");
        assertTrue(log, log.contains(":: UiModeType = NORMAL"));
        // The expected log line is the numeric priority, a tab, the tag, then " :: " and the
        // message, e.g. "6\tScan :: scan failed".
        assertTrue(log, log.contains(Log.ERROR + "\tScan :: scan failed"));
        Properties keys = keys();
        // Only the prefix is checked, so text appended after the message does not fail the test.
        assertTrue(keys.getProperty("error_message"), keys.getProperty("error_message").startsWith("scan failed"));
        assertEquals("true", keys.getProperty("is_init_finished"));
        assertEquals("main", keys.getProperty("process"));
        // The ABIs are expected joined by ", " in Build.SUPPORTED_ABIS order.
        assertEquals(String.join(", ", Build.SUPPORTED_ABIS), keys.getProperty("CPU_ABI"));
        assertEquals("", keys.getProperty("ucr_experiments"));
        assertTrue(keys.getProperty("feature_toggles"), keys.getProperty("feature_toggles").contains("DEBUG_LOGS = false"));
        // the device hash, as the tracking events carry it
        assertTrue(read("user_id"), read("user_id").matches("[A-Z]{2}[0-9A-F]{32}"));
    }

    /**
     * Returns empty Properties while keys.properties is absent, which lets waitFor keep polling. A
     * failed read becomes an AssertionError.
     */
    private Properties keys() {
        Properties keys = new Properties();
        File file = new File(report, "keys.properties");
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                keys.load(in);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        return keys;
    }

    /**
     * Returns "" for a missing file so contains checks stay false while polling. The bytes are
     * decoded with the platform default charset.
     */
    private String read(String name) {
        File file = new File(report, name);
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
