package com.anchorfree.ultraav;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.ConfigServiceStandIn;
import standin.IpLocationStandIn;
import standin.backend.BackendStandIn;
import app.config2.ServiceAddresses;

/**
 * The start command (see README): the local stand-ins of the outside services, the Application
 * from the manifest (installed signed, as SignedAvApp gives it), then its launcher activity,
 * with the intent data given as -Dstart.uri; prints the controllers on the router and the visible
 * text and saves a PNG of the window to target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Set in startServices and read in start, which prints the calls it recorded.
     */
    private static BackendStandIn backend;

    /**
     * The outside services, on this machine, up before the Application starts (as on a device):
     * the config service and the IP location at the app's default addresses
     * (app.config2.ServiceAddresses), the backend at app.api.url.
     */
    @BeforeClass
    public static void startServices() throws Exception {
        new ConfigServiceStandIn().start(18091);
        // Gives the loopback range, where requests from this machine come from, a known place, so
        // a location lookup made on start gets an answer.
        new IpLocationStandIn().addRange("127.0.0.0/8", "Springfield", "US", 39.8, -89.6).start(18092);
        backend = BackendStandIn.start();
        // The app takes its API address from this system property, so it has to be set before the
        // Application is built.
        System.setProperty(ServiceAddresses.API_PROPERTY, backend.address());
    }

    @Test
    public void start() throws Exception {
        // When left-out.txt names AvApp.kt, the test prints the reason and returns early, so it
        // passes without launching anything.
        String missing = leftOutReason("src/main/java/com/anchorfree/ultraav/AvApp.kt");
        if (missing != null) {
            System.out.println("AvApp is left out of the build: " + missing);
            return;
        }
        // Limiting the MAIN/LAUNCHER query to the app's own package keeps activities of other
        // installed packages out of the result.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
            .queryIntentActivities(intent, 0);
        // Takes the first launcher found; if the manifest declares none, get(0) throws and the
        // test fails.
        String launcher = launchers.get(0).activityInfo.name;
        String uri = System.getProperty("start.uri", "");
        // With start.uri set, a VIEW intent carrying that data replaces the launcher intent;
        // setClassName below still sends it to the launcher activity.
        if (!uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), launcher);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Intent: " + intent);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before they are read.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The launch flow runs on background threads too: let the main looper and its clock run
        // for a few seconds.
        for (int i = 0; i < 40; i++) {
            // Each pass moves the looper clock 100 ms and sleeps 50 ms of real time for background
            // threads. Forty passes give 4 s of looper time and about 2 s of wall time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }

        System.out.println("Backend calls: " + backend.calls());
        System.out.println("Activity: " + activity.getClass().getName());
        for (Object router : routers(activity)) {
            System.out.println("Router backstack: " + backstack(router));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Visible text:");
        printText(root);

        // createBitmap rejects a zero width or height, so a window that was never measured still
        // gets a 1x1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
            Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws and the test fails.
        Path png = Path.of("target", "start.png");
        try (FileOutputStream out = new FileOutputStream(png.toFile())) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved to " + png.toAbsolutePath());
    }

    /**
     * Reads left-out.txt as lines of "<path> <reason>" and returns the text after the path and one
     * space, or null when no line starts that way. A missing file throws and fails the test.
     */
    private static String leftOutReason(String path) throws Exception {
        for (String line : Files.readAllLines(Path.of("left-out.txt"))) {
            if (line.startsWith(path + " ")) {
                return line.substring(path.length() + 1);
            }
        }
        return null;
    }

    /**
     * Router is looked up by name and matched with isAssignableFrom, so fields of Router subtypes
     * count too. Walking getSuperclass up to null also covers router fields declared in the
     * activity's base classes; null fields are skipped.
     */
    private static List<Object> routers(Activity activity) throws Exception {
        List<Object> routers = new java.util.ArrayList<>();
        Class<?> routerType = Class.forName("com.bluelinelabs.conductor.Router");
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (routerType.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    if (field.get(activity) != null) {
                        routers.add(field.get(activity));
                    }
                }
            }
        }
        return routers;
    }

    /**
     * Joins the backstack's controllers with " > " and appends each controller's child routers in
     * brackets, recursively. A root A with child B, whose child router holds C, prints "A > B
     * [C]".
     */
    private static String backstack(Object router) throws Exception {
        StringBuilder names = new StringBuilder();
        for (Object transaction : (List<?>) router.getClass().getMethod("getBackstack").invoke(router)) {
            Object controller = transaction.getClass().getMethod("controller").invoke(transaction);
            names.append(names.length() == 0 ? "" : " > ").append(controller.getClass().getName());
            for (Object child : (List<?>) controller.getClass().getMethod("getChildRouters").invoke(controller)) {
                names.append(" [").append(backstack(child)).append("]");
            }
        }
        return names.toString();
    }

    /**
     * Skips a view that is not shown together with its whole subtree, and prints each non-empty
     * TextView in depth-first order.
     */
    private static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
