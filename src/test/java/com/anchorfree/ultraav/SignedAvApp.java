package com.anchorfree.ultraav;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Looper;

import com.anchorfree.ultraav.ui.AvActivity;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSigningInfo;

import standin.LocalKeyStoreProvider;

/**
 * The manifest's AvApp as a device runs it: installed from a signed APK, with the Android keystore.
 * Robolectric installs the package without a signing certificate, which the safe-browsing
 * initialisation hashes, and has no keystore, so this gives the installed package one and installs
 * the keystore stand-in before AvApp starts.
 */
public class SignedAvApp extends AvApp {

    /** A fixed certificate for the installed package (its bytes only feed the hash). */
    static final Signature CERTIFICATE = new Signature("308201a53082010ea003020102");

    /**
     * Starts the launcher activity and runs it until {@code screen} is on its router (or 10 s):
     * the launch flow also works on background threads. Returns the screens, child routers
     * included, in backstack order.
     */
    public static String launchUntil(String screen, List<Activity> started) throws InterruptedException {
        AvActivity activity = launch(null);
        started.add(activity);
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(screen); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            shown = screens(activity.getRouter());
        }
        return shown;
    }

    /** The launcher activity, with the link as its data if there is one, as AppStart starts it. */
    public static AvActivity launch(String link) {
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName(RuntimeEnvironment.getApplication(), AvActivity.class.getName());
        return Robolectric.buildActivity(AvActivity.class, intent).setup().get();
    }

    /** Runs the main looper (the app answers on worker threads) until the top screen fits (30 s). */
    public static Controller waitForTop(AvActivity activity, Predicate<Controller> fits) {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Router router = activity.router;
            Controller top = router.getBackstackSize() == 0 ? null
                    : router.getBackstack().get(router.getBackstackSize() - 1).controller();
            if (top != null && fits.test(top)) {
                return top;
            }
            assertTrue("top screen: " + top, System.nanoTime() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper (the app works on other threads too) until the condition holds (30 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in 30 s", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String screens(Router router) {
        List<String> names = new ArrayList<>();
        for (RouterTransaction transaction : router.getBackstack()) {
            Controller controller = transaction.controller();
            names.add(controller.getClass().getName());
            for (Router child : controller.getChildRouters()) {
                names.add(screens(child));
            }
        }
        return String.join(" > ", names);
    }

    @Override
    public void onCreate() {
        // A device's runtime always has a default handler for uncaught exceptions (it ends the
        // app); the handlers the app's libraries chain to it (Mixpanel's would exit the JVM
        // without one). Here it prints the exception and the test run goes on.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        PackageInfo installed = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signingInfo)).setSignatures(new Signature[] {CERTIFICATE});
        installed.signingInfo = signingInfo;
        LocalKeyStoreProvider.install();
        // A device has its primary external storage volume (Robolectric starts with none, and
        // Environment.isExternalStorageManager, which the tracking properties read, then throws).
        ShadowEnvironment.addExternalDir("storage");
        super.onCreate();
    }
}
