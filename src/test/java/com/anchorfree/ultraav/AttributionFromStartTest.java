/*
 * Replaces the Application with a subclass that, before the app's own onCreate, installs a fake
 * store package, makes the referrer bind intent resolve to it, and binds that component to an
 * in-process stub returning a fixed referrer bundle. The stub counts only the reads made from the
 * app's referrer package. The test polls the analytics library's SQLite queue for app_attribution
 * events and then lets the clock run longer so a duplicate would show. It asserts one read and one
 * event carrying the bundle's values, then asks the repository again and expects no value and no
 * further read.
 */
package com.anchorfree.ultraav;

import static com.anchorfree.ultraav.SignedAvApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Looper;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Attribution in the started app: the install referrer as the Play Store's referrer service gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AttributionFromStartTest.AttributedApp.class)
public class AttributionFromStartTest {

    /** The app installed from the store by an AppsFlyer link: the store answers the referrer request. */
    public static class AttributedApp extends SignedAvApp {
        /**
         * Static because Robolectric creates the Application, so the test has no handle to an
         * instance field. onCreate resets it, so a count left by an earlier app in the same JVM
         * does not carry over.
         */
        static final AtomicInteger appReads = new AtomicInteger();

        @Override
        public void onCreate() {
            appReads.set(0);
            // Runs before super.onCreate so the store package, the intent resolution and the
            // binding are all in place when the app's start code looks for them.
            installStore("utm_source=test&utm_campaign=launch");
            super.onCreate();
        }

        private void installStore(String referrer) {
            IGetInstallReferrerService.Stub store = new IGetInstallReferrerService.Stub() {
                @Override
                public Bundle c(Bundle request) {
                    // the app's reads (Mixpanel's SDK reads the referrer for itself too)
                    for (StackTraceElement frame : new Throwable().getStackTrace()) {
                        // A read counts only if some stack frame belongs to app.referrer2, which
                        // leaves out other libraries' reads of the same service. The break makes
                        // one call count once, even with several such frames on the stack.
                        if (frame.getClassName().startsWith("app.referrer2.")) {
                            appReads.incrementAndGet();
                            break;
                        }
                    }
                    Bundle answer = new Bundle();
                    // These are the same three keys and values the test later expects inside the
                    // event's notes.
                    answer.putString("install_referrer", referrer);
                    answer.putLong("referrer_click_timestamp_seconds", 1_700_000_000L);
                    answer.putLong("install_begin_timestamp_seconds", 1_700_000_100L);
                    return answer;
                }
            };
            // The package and class the referrer bind intent will resolve to and bind with.
            ComponentName component = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
            PackageInfo vending = new PackageInfo();
            vending.packageName = component.getPackageName();
            vending.setLongVersionCode(90_000_000);
            // Installing the package makes package-manager lookups for the store succeed.
            shadowOf(getPackageManager()).installPackage(vending);
            ResolveInfo resolved = new ResolveInfo();
            resolved.serviceInfo = new ServiceInfo();
            resolved.serviceInfo.packageName = component.getPackageName();
            resolved.serviceInfo.name = component.getClassName();
            // Resolving the bind intent to this service lets a query for the referrer service find
            // the store.
            shadowOf(getPackageManager()).addResolveInfoForIntent(
                    new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component), resolved);
            // Binding to the component hands back this stub in-process, so each read runs the
            // method above.
            shadowOf(this).setComponentNameAndServiceForBindService(component, store);
            // as on a device, ending a connection does not report the service as disconnected
            shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false);
        }
    }

    @Test
    public void theInstallReferrerIsReadOnceAndSentAsInstallReferrer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<JSONObject> sent = new ArrayList<>();
        // Clears and re-reads the queue on each poll, so the list holds exactly one snapshot once
        // an app_attribution event appears.
        waitFor(() -> {
            sent.clear();
            sent.addAll(queuedByMixpanel(app, "app_attribution"));
            return !sent.isEmpty();
        });
        // time for a second read or send, were there one
        for (int i = 0; i < 30; i++) {
            // Thirty passes of 100 ms of looper clock (3 s) plus 20 ms real sleeps give a late
            // second read or send time to happen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        sent.clear();
        // Re-read after the extra wait, so the size check below also counts any event queued late.
        sent.addAll(queuedByMixpanel(app, "app_attribution"));

        assertEquals(1, AttributedApp.appReads.get());
        assertEquals(1, sent.size());
        JSONObject event = sent.get(0);
        assertEquals("install_referrer", event.getString("source"));
        // notes holds a JSON string inside the properties, so it is parsed a second time.
        JSONObject notes = new JSONObject(event.getString("notes"));
        assertEquals("utm_source=test&utm_campaign=launch", notes.getString("install_referrer"));
        assertEquals(1_700_000_000L, notes.getLong("referrer_click_timestamp_seconds"));
        assertEquals(1_700_000_100L, notes.getLong("install_begin_timestamp_seconds"));
        // kept as read: asking again (the next start) gives nothing and leaves the store alone
        ((AvApp) app).installReferrerRepo.requestInstallReferrerData().test().awaitDone(5, TimeUnit.SECONDS).assertNoValues().assertComplete();
        // Still one: the repeated request completed empty without calling the stub.
        assertEquals(1, AttributedApp.appReads.get());
    }

    /** What Mixpanel would send: the properties of the named events queued in its database. */
    private static List<JSONObject> queuedByMixpanel(Context context, String name) {
        // An empty list means nothing is queued yet: either the database file is absent or its
        // events table is missing. Each row's data column is parsed as JSON and kept only when its
        // event name matches. Any other failure becomes an AssertionError.
        List<JSONObject> found = new ArrayList<>();
        File file = context.getDatabasePath("mixpanel");
        if (!file.exists()) {
            return found;
        }
        // Opened read-only, so the check leaves the library's queue as it found it.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT data FROM events", null)) {
            while (cursor.moveToNext()) {
                JSONObject event = new JSONObject(cursor.getString(0));
                if (name.equals(event.getString("event"))) {
                    found.add(event.getJSONObject("properties"));
                }
            }
        } catch (SQLiteException notYetCreated) {
            // Thrown while the file exists but the events table does not, which happens before the
            // first event is stored.
            return found;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return found;
    }
}
