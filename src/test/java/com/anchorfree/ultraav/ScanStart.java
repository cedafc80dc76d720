package com.anchorfree.ultraav;

import static com.anchorfree.ultraav.SignedAvApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.work.impl.WorkManagerImpl;

import app.antivirus.dashboard.DashboardScreen;
import app.scan.ui.ScanResultsController;
import app.features.UserAccountRepository;

import com.anchorfree.ultraav.ui.AvActivity;
import com.anchorfree.antivirusbackground.AntivirusScanService;
import com.bluelinelabs.conductor.Controller;
import com.jakewharton.rxrelay3.Relay;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import com.obvivik.scan.db.AppLocalDatabase;
import com.obvivik.scan.db.VirusDatabase;
import com.obvivik.scan.server.SignatureServer;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import signin.SignInController;
import standin.backend.BackendStandIn;

/**
 * What the scan start tests share: the local servers the scan talks to (the signature server and
 * the backend stand-in, whose address the app reads from {@code app.api.url} as it starts), the
 * device's shared storage, the started app on its dashboard, and a user signed up through the
 * app's own account repository (an anonymous user is asked to sign in before a scan).
 */
final class ScanStart implements AutoCloseable {
    static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
    private static final AtomicInteger users = new AtomicInteger();

    final BackendStandIn backend;

    /**
     * Starts the backend stand-in and points the app at it; call it before the Application is
     * created (a @BeforeClass). Forgets the singletons that earlier tests left.
     */
    ScanStart() throws Exception {
        backend = BackendStandIn.start();
        System.setProperty("app.api.url", backend.address());
        forgetSingletons();
    }

    /**
     * The scan button's scan, run by the scan service to its end: the results open, and no stream
     * of the screens fails on the main thread (that would crash the app on a device).
     */
    static ScanResultsController scanToTheResults(AvActivity activity) throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(e -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                crashes.add(e);
            }
        });
        try {
            click(activity, R.id.dashboardScanButtonText);
            runRequestedScanService();
            Controller results = SignedAvApp.waitForTop(activity, top -> top instanceof ScanResultsController);
            SignedAvApp.waitFor(() -> results.getView() != null && results.getView().isShown());
            assertEquals(List.of(), crashes);
            return (ScanResultsController) results;
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** The server the scan downloads its signature database from (fixed port: one at a time). */
    static SignatureServer startSignatureServer() throws IOException {
        return SignatureServer.start(new File("src/main/assets/virusdatabase"));
    }

    /**
     * Singletons of the libraries and of the scanner outlive a test (a process has one); each test's
     * app makes its own. Call it before the next Application is created (after each test).
     */
    static void forgetSingletons() throws ReflectiveOperationException {
        WorkManagerImpl.setDelegate(null);
        Field defaultWorkManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        defaultWorkManager.setAccessible(true);
        defaultWorkManager.set(null, null);
        VirusDatabase.instance = null;
        AppLocalDatabase.instance = null;
    }

    /** The device's shared storage, and what the system's all-files-access switch says for the app. */
    static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated");
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), mode);
    }

    static File writeFile(String relativePath, String content) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    /** The launched activity's lifecycle, for a user who leaves the app. */
    private static ActivityController<AvActivity> launched;

    /** The app's launch flow once onboarding was shown (as SignedAvApp.launch starts it): the dashboard. */
    static AvActivity launchDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("com.anchorfree.prefs.CommonPreferences.onboarding", true).commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, AvActivity.class.getName());
        launched = Robolectric.buildActivity(AvActivity.class, intent).setup();
        SignedAvApp.waitForTop(launched.get(), top -> top instanceof DashboardScreen);
        return launched.get();
    }

    /** The user leaves the app (its activity is stopped): the scan's result is notified then. */
    static void leaveTheApp() {
        launched.pause().stop();
    }

    /**
     * The dashboard's scan button asks an anonymous user to sign in: on the sign-in screen the user
     * gets an account (the graph's account repository signs up at the backend stand-in) and comes
     * back to the dashboard.
     */
    static DashboardScreen signUpFromTheScanButton(AvActivity activity) throws Exception {
        DashboardScreen shown = (DashboardScreen) top(activity);
        // the button starts nothing before the dashboard has its data
        waitFor(() -> shown.getDataNullable() != null);
        click(activity, R.id.dashboardScanButtonText);
        return signUp(activity);
    }

    /** On the sign-in screen (on top), the user gets an account, then goes back to the dashboard. */
    static DashboardScreen signUp(AvActivity activity) throws Exception {
        SignInController signIn = (SignInController) SignedAvApp.waitForTop(activity, top -> top instanceof SignInController);
        Field accounts = signIn.getPresenter().getClass().getDeclaredField("userAccountRepository");
        accounts.setAccessible(true);
        AtomicReference<Object> signedUp = new AtomicReference<>();
        ((UserAccountRepository) accounts.get(signIn.getPresenter()))
                .createAccount("user" + users.incrementAndGet() + "@example.com", "secret-password")
                .subscribe(signedUp::set, signedUp::set);
        waitFor(() -> signedUp.get() != null);
        assertTrue("sign-up: " + signedUp.get(), !(signedUp.get() instanceof Throwable));
        activity.getOnBackPressedDispatcher().onBackPressed();
        DashboardScreen dashboard = (DashboardScreen) SignedAvApp.waitForTop(activity, top -> top instanceof DashboardScreen);
        waitFor(() -> dashboard.getDataNullable() != null
                && dashboard.getDataNullable().getRequiredBeforeManipulation() == app.features2.AuthStep.NONE);
        return dashboard;
    }

    /** The dashboard of a user signed up as {@link #signUpFromTheScanButton} does. */
    static AvActivity signedInDashboard() throws Exception {
        AvActivity activity = launchDashboard();
        signUpFromTheScanButton(activity);
        return activity;
    }

    /**
     * The scan service the app asked the system to start (Robolectric records the request): created
     * as the system creates it, then given the start command once it listens for one (its onCreate
     * subscribes on another thread; on a device the command comes in a later main-loop message).
     */
    static ServiceController<AntivirusScanService> runRequestedScanService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("action.start_scan", start.getAction());
        ServiceController<AntivirusScanService> service = Robolectric.buildService(AntivirusScanService.class, start).create();
        Field relay = AntivirusScanService.class.getDeclaredField("startCommandsRelay");
        relay.setAccessible(true);
        waitFor(() -> {
            try {
                return ((Relay<?>) relay.get(service.get())).hasObservers();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return service.startCommand(0, 1);
    }

    /** The title of the app's notification of that id, or null. */
    static String notificationTitle(int id) {
        Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(id);
        return shown == null ? null : shown.extras.getString(Notification.EXTRA_TITLE);
    }

    static void click(AvActivity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        idleAfterTap();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user's taps are apart: the app drops a tap that follows the last one within 200 ms of
     * System.currentTimeMillis (the wall clock here, not the looper's).
     */
    static void idleAfterTap() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static Controller top(AvActivity activity) {
        return activity.router.getBackstack().get(activity.router.getBackstackSize() - 1).controller();
    }

    @Override
    public void close() {
        backend.close();
        System.clearProperty("app.api.url");
    }
}
