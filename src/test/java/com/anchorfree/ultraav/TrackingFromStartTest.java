/*
 * Drives the started app under Robolectric and checks the analytics events that end up queued in
 * Mixpanel's local database. The first test opens settings from the dashboard gear. It then pumps
 * draw passes and the main looper until three events are queued, and checks each event's own
 * properties and the ones all of them share. The second test binds the tracker's forwarding
 * service through the Messenger built from its binder, sends a click as a parcelled Bundle, and
 * polls until the click is queued like a local one. Both read the queue through queuedByMixpanel,
 * which returns an empty map while the database file or its table does not exist yet.
 */
package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import app.model2.SettingsScreenController;
import app.events.EventBuilders;
import com.anchorfree.ucrtracking.TrackerForwardingService;
import com.anchorfree.ultraav.ui.AvActivity;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import tracking.source.ForwardingIntentFactory;

/** The started app's analytics: what its screens and start send through UcrDispatcher to Mixpanel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class TrackingFromStartTest {

    @Test
    public void aScreenViewAButtonClickAndAppStartReachMixpanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The gear click is the source of the expected ui_click (scn_dashboard, btn_settings) and
        // of the source_placement and source_action that the settings ui_view is checked for
        // below.
        AvActivity activity = SettingsFromStartTest.clickTheDashboardGear();
        SignedAvApp.waitForTop(activity, top -> top instanceof SettingsScreenController);

        // Screens report their view once drawn and visible for 500 ms; Robolectric draws no frames,
        // so the test gives the window its draw passes.
        Map<String, JSONObject> queued = new HashMap<>();
        // A 30-second deadline bounds the loop. If it passes with fewer than three events, a
        // lookup below returns null and the test fails on getString with a NullPointerException
        // instead of hanging.
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (queued.size() < 3 && System.nanoTime() < end) {
            // Fires the draw listeners by hand in place of the frames Robolectric does not render,
            // so the screen's visibility timing can begin.
            activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
            // Each pass moves the paused main looper's clock 100 ms, so the 500 ms visibility is
            // reached after about five passes. The short real sleep lets other threads writing
            // Mixpanel's database make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // Re-reads the whole queue each pass. The map is keyed by event name, so the size
            // check counts distinct names, and repeats of one event never satisfy it.
            queued = queuedByMixpanel(app, "app_start", "ui_click", "ui_view");
        }

        JSONObject click = queued.get("ui_click");
        assertEquals("scn_dashboard", click.getString("placement"));
        assertEquals("btn_settings", click.getString("action"));
        JSONObject view = queued.get("ui_view");
        assertEquals("scn_settings", view.getString("placement"));
        assertEquals("scn_dashboard", view.getString("source_placement"));
        assertEquals("btn_settings", view.getString("source_action"));
        JSONObject appStart = queued.get("app_start");
        // In a fresh Robolectric app, first must be 1, and notes must be the form factor as a JSON
        // string, compared character for character.
        assertEquals(1, appStart.getInt("first"));
        assertEquals("{\"device_form_factor\":\"NORMAL\"}", appStart.getString("notes"));
        for (JSONObject event : queued.values()) {
            // the tracker's own properties, and the device's as Mixpanel's super properties
            assertEquals("free", event.getString("user_type"));
            // flags is a JSON string, so the vpn flag is checked as a substring, and the whole
            // event is the failure message so a mismatch shows every property.
            assertTrue(event.toString(), event.getString("flags").contains("\"vpn\":false"));
            assertEquals("Android", event.getString("platform"));
            // Only the length is checked, since no particular device hash is set up in this test.
            assertTrue(event.toString(), event.getString("device_hash").length() > 2);
        }
    }

    @Test
    public void anEventSentToTheForwardingServiceIsDispatchedLikeALocalOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // another process binds the service by its intent, which the manifest resolves
        Intent intent = new ForwardingIntentFactory().getIntent(app);
        // Fails early unless the manifest declares a service that the intent resolves to, which
        // binding from another process depends on.
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        // The service is built directly and its onBind binder is registered with the shadow
        // application, so that bindService below hands exactly this binder to the connection.
        TrackerForwardingService service = Robolectric.buildService(TrackerForwardingService.class, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        Messenger[] bound = new Messenger[1];
        // The binder is wrapped in a Messenger, as a client in another process would do. The
        // one-element array lets the anonymous callback hand the Messenger out.
        app.bindService(intent, new ServiceConnection() {
            @Override public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = new Messenger(binder);
            }

            @Override public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // The connection callback is delivered on the main looper, so bound[0] is set only after
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();

        // the event crosses the process boundary as a parcel
        Bundle data = new Bundle();
        data.putParcelable("ucr_event", EventBuilders.INSTANCE.buildUiClickEventWithDefaults("scn_scan_notification", "btn_scan", "", ""));
        Parcel parcel = Parcel.obtain();
        // Writing the Bundle into a Parcel and reading a new Bundle back sends the event through
        // its Parcelable form, as between processes, rather than passing the same object.
        data.writeToParcel(parcel, 0);
        // Rewinds to the start, or createFromParcel would read from past the written data.
        parcel.setDataPosition(0);
        Message message = Message.obtain(null, 1);
        message.setData(Bundle.CREATOR.createFromParcel(parcel));
        // The parcel goes back to the pool once the copy exists.
        parcel.recycle();
        bound[0].send(message);

        JSONObject click = null;
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        // Same polling as the first test, for one event. Here a timeout is reported by the
        // assertNotNull below rather than by a null dereference.
        while (click == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            click = queuedByMixpanel(app, "ui_click").get("ui_click");
        }
        assertNotNull("forwarded click at Mixpanel", click);
        assertEquals("scn_scan_notification", click.getString("placement"));
        assertEquals("btn_scan", click.getString("action"));
        // user_type shows that the forwarded event gets the tracker's own properties added, as a
        // local one does.
        assertEquals("free", click.getString("user_type"));
    }

    /** What Mixpanel would send: the properties of the named events queued in its database. */
    private static Map<String, JSONObject> queuedByMixpanel(Context context, String... names) throws Exception {
        // One properties object per requested name. When several rows carry the same name, the
        // last row read replaces the earlier ones.
        Map<String, JSONObject> found = new HashMap<>();
        File file = context.getDatabasePath("mixpanel");
        // Before Mixpanel writes anything the file is absent, which counts as nothing queued
        // rather than as an error.
        if (!file.exists()) {
            return found;
        }
        // Opened read-only. Both the database and the cursor are closed when the block ends,
        // including on an exception.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT data FROM events", null)) {
            while (cursor.moveToNext()) {
                JSONObject event = new JSONObject(cursor.getString(0));
                for (String name : names) {
                    if (name.equals(event.getString("event"))) {
                        found.put(name, event.getJSONObject("properties"));
                    }
                }
            }
        } catch (SQLiteException notYetCreated) {
            // The file can exist before the events table does; the query then throws, and the map
            // found so far is returned so the caller's loop tries again.
            return found;
        }
        return found;
    }
}
