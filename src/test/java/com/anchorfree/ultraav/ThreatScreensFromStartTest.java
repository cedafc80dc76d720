/*
 * Robolectric tests of the screens shown after a scan from the dashboard finds the EICAR test
 * file. The servers from ScanStart are opened once for the class. Before each test, setUp starts a
 * signature server, grants all-files access and writes an EICAR file plus a clean file, before any
 * activity is launched. Each test then calls scanToTheResults, which signs in, runs the scan and
 * waits until a threat row's menu is laid out. Tests read the results controller's data through
 * threatsShown and the views through text and withText, and tearDown closes the signature server
 * and calls ScanStart.forgetSingletons.
 */
package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.antivirus.dashboard.DashboardScreen;
import app.dialog.DialogController;
import app.dispatch.ResolveThreatController;
import app.model2.SettingsScreenController;
import app.safebrowsing.ui.IgnoredThreatsController;
import app.scan.ui.ScanResultsController;

import com.anchorfree.ultraav.ui.AvActivity;
import com.bluelinelabs.conductor.Controller;
import com.obvivik.scan.server.SignatureServer;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The threat screens of the started app, after a scan from the dashboard that found the
 * EICAR test file: results, the resolve sheet, ignored threats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class ThreatScreensFromStartTest {
    /**
     * Shared by all tests of the class; closed once in stopBackend.
     */
    private static ScanStart servers;
    /**
     * One per test, closed in tearDown.
     */
    private SignatureServer signatures;
    private Application app;
    /**
     * Kept so tests can check whether deletes removed the EICAR file or left it.
     */
    private File eicar;
    private AvActivity activity;
    /**
     * Set by scanToTheResults, so threatsShown only works after that call.
     */
    private ScanResultsController results;

    @BeforeClass
    public static void startBackend() throws Exception {
        servers = new ScanStart();
    }

    @AfterClass
    public static void stopBackend() {
        servers.close();
    }

    @Before
    public void setUp() throws Exception {
        signatures = ScanStart.startSignatureServer();
        app = RuntimeEnvironment.getApplication();
        ScanStart.allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // notes.txt is a clean second file, which is why the results test expects at least 2 files
        // scanned but only 1 threat.
        eicar = ScanStart.writeFile("Download/eicar.com", ScanStart.EICAR);
        ScanStart.writeFile("Documents/notes.txt", "nothing to see");
    }

    private void scanToTheResults() throws Exception {
        activity = ScanStart.signedInDashboard();
        results = ScanStart.scanToTheResults(activity);
        // The results data can arrive before the list is bound, so the wait is for the row's menu
        // view.
        SignedAvApp.waitFor(() -> activity.findViewById(R.id.threatMenuCta) != null);
    }

    @After
    public void tearDown() throws Exception {
        signatures.close();
        ScanStart.forgetSingletons();
    }

    /**
     * Reads the text of the first view with this id in the activity, which must be a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first, pre-order search for the first TextView whose characters equal text, or null.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int threatsShown() {
        // The count comes from the controller's data, not from the list, so it does not depend on
        // which rows are laid out.
        return results.getDataNullable().getLastScanResult().getDiscoveredThreats().size();
    }

    /**
     * An infected app: the sheet's delete asks the system to uninstall it. Backed out of, the app
     * and its threat stay; confirmed, the app is gone and so is its threat.
     */
    @Test
    public void theResolveSheetHasAnInfectedAppUninstalled() throws Exception {
        // An installed package whose APK file holds the EICAR bytes, so the scan finds two
        // threats: the downloaded file and this app.
        PackageInfo infected = new PackageInfo();
        infected.packageName = "com.example.infected";
        infected.applicationInfo = new ApplicationInfo();
        infected.applicationInfo.packageName = infected.packageName;
        infected.applicationInfo.sourceDir = ScanStart.writeFile("apps/infected.apk", ScanStart.EICAR).getPath();
        infected.applicationInfo.publicSourceDir = infected.applicationInfo.sourceDir;
        shadowOf(app.getPackageManager()).installPackage(infected);
        scanToTheResults();
        SignedAvApp.waitFor(() -> threatsShown() == 2);
        // The app's index in the data is used as its adapter position. The loop assumes the app's
        // threat is in the list.
        int row = 0;
        List<app.scan4.Threat> threats = results.getDataNullable().getLastScanResult().getDiscoveredThreats();
        while (!infected.packageName.equals(threats.get(row).getPackageName())) {
            row++;
        }
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rvScanResults);
        // The row must be laid out at that position for its view holder to be returned.
        View menu = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.threatMenuCta);
        ScanStart.idleAfterTap();
        menu.performClick();
        SignedAvApp.waitForTop(activity, top -> top instanceof ResolveThreatController);

        ScanStart.click(activity, R.id.deleteThreatCta);
        // Waits for the delete intent and for the app to listen, so the result delivered next
        // reaches it.
        Intent uninstall = uninstallRequest();
        // For example, "package:com.example.infected".
        assertEquals("package:" + infected.packageName, uninstall.getDataString());
        // A cancelled uninstall closes the sheet and keeps both threats.
        shadowOf(activity).receiveResult(uninstall, Activity.RESULT_CANCELED, null);
        SignedAvApp.waitForTop(activity, top -> top instanceof ScanResultsController);
        assertEquals(2, threatsShown());

        // The view holder is looked up again because the list can rebind after the sheet closes.
        menu = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.threatMenuCta);
        ScanStart.idleAfterTap();
        menu.performClick();
        SignedAvApp.waitForTop(activity, top -> top instanceof ResolveThreatController);
        ScanStart.click(activity, R.id.deleteThreatCta);
        uninstall = uninstallRequest();
        // the user confirms: the system uninstalls the app
        shadowOf(app.getPackageManager()).deletePackage(infected.packageName);
        shadowOf(activity).receiveResult(uninstall, Activity.RESULT_OK, null);

        // One threat is left, the downloaded file; the uninstall does not touch that file.
        SignedAvApp.waitFor(() -> threatsShown() == 1);
        assertTrue(eicar.exists());
    }

    /**
     * The system's uninstall screen that the app started (it asked for the notification permission
     * before), once the app listens for its result: it starts the screen first and listens on its io
     * thread, and a result that comes before is lost.
     */
    private Intent uninstallRequest() throws Exception {
        // A one-element array lets the lambda store the intent it polls.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll takes one started intent off the queue. Intents that are not ACTION_DELETE,
        // such as the notification permission request, are dropped until the uninstall shows up.
        SignedAvApp.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && Intent.ACTION_DELETE.equals(started[0].intent.getAction()));
        // The private activityResults relay is read by reflection. Once it has observers, the app
        // has subscribed, and a result delivered now is not lost.
        java.lang.reflect.Field results = AvActivity.class.getDeclaredField("activityResults");
        results.setAccessible(true);
        com.jakewharton.rxrelay3.Relay<?> relay = (com.jakewharton.rxrelay3.Relay<?>) results.get(activity);
        SignedAvApp.waitFor(relay::hasObservers);
        return started[0].intent;
    }

    @Test
    public void theResultsListTheThreatUnderTheirHeaderAndShowItsPath() throws Exception {
        scanToTheResults();
        assertEquals("1 threat found", text(R.id.titleScanResults));
        int scanned = results.getDataNullable().getLastScanResult().getTotalFilesScanned();
        assertTrue(scanned >= 2);
        // The subtitle is the plural string formatted with the scanned count; for example, 2 files
        // selects the plural form for 2 with 2 filled in.
        assertEquals(app.getResources().getQuantityString(R.plurals.scan_results_sub_title, scanned, scanned), text(R.id.subTitleScanResults));
        assertEquals("EICAR-Test-File", text(R.id.threatTitle));

        // Tapping the file row opens a dialog ending with the file's path, and its positive button
        // returns to the results.
        ScanStart.click(activity, R.id.fileFrame);
        SignedAvApp.waitForTop(activity, top -> top instanceof DialogController);
        assertTrue(text(R.id.dialogText), text(R.id.dialogText).endsWith(eicar.getPath()));
        ScanStart.click(activity, R.id.dialogCtaPositive);
        SignedAvApp.waitForTop(activity, top -> top instanceof ScanResultsController);
    }

    @Test
    public void deleteAllAsksForConfirmationThenDeletesTheFiles() throws Exception {
        scanToTheResults();
        ScanStart.click(activity, R.id.deleteAllThreatsCta);
        SignedAvApp.waitForTop(activity, top -> top instanceof DialogController);
        assertEquals(app.getString(R.string.delete_all_threats_dialog_title), text(R.id.dialogTitle));
        // Confirming deletes the files and returns to the dashboard, whose last-scan line then
        // reports no threats.
        ScanStart.click(activity, R.id.dialogCtaPositive);

        SignedAvApp.waitForTop(activity, top -> top instanceof DashboardScreen);
        assertFalse(eicar.exists());
        SignedAvApp.waitFor(() -> text(R.id.lastScanThreatsInfo).equals(app.getString(R.string.last_scan_no_threats_found)));
    }

    /** A file that is gone already can't be deleted: the results stay, with the threat listed. */
    @Test
    public void deleteAllOfAFileThatIsGoneKeepsTheThreat() throws Exception {
        scanToTheResults();
        // The file is removed outside the app, so the app's delete-all has nothing to delete.
        eicar.delete();
        ScanStart.click(activity, R.id.deleteAllThreatsCta);
        SignedAvApp.waitForTop(activity, top -> top instanceof DialogController);
        ScanStart.click(activity, R.id.dialogCtaPositive);

        // a successful delete-all would take the user back to the dashboard
        long end = System.currentTimeMillis() + 3_000;
        // A 3-second pause that keeps the main looper running, so any navigation back to the
        // dashboard would have happened by the check below.
        SignedAvApp.waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(ScanStart.top(activity) instanceof ScanResultsController);
        assertEquals(1, threatsShown());
        // The button stays enabled, so the user can try again.
        assertTrue(activity.findViewById(R.id.deleteAllThreatsCta).isEnabled());
    }

    @Test
    public void theResolveSheetDeletesTheFile() throws Exception {
        scanToTheResults();
        // The only threat row's menu is the first view with this id.
        ScanStart.click(activity, R.id.threatMenuCta);
        SignedAvApp.waitForTop(activity, top -> top instanceof ResolveThreatController);
        assertEquals(eicar.getPath(), text(R.id.filePath));

        ScanStart.click(activity, R.id.deleteThreatCta);

        // Both conditions are needed: the file gone from disk and the threat gone from the results
        // data.
        SignedAvApp.waitFor(() -> !eicar.exists() && threatsShown() == 0);
        // no threat is left to delete: the header's delete-all goes with its group
        assertFalse(activity.findViewById(R.id.deleteAllThreatsCta).isShown());
    }

    /** Ignored from the sheet, the threat is listed under today in ignored threats; restored, it is back. */
    @Test
    public void anIgnoredThreatIsListedByDayAndRestoredToTheResults() throws Exception {
        scanToTheResults();
        ScanStart.click(activity, R.id.threatMenuCta);
        SignedAvApp.waitForTop(activity, top -> top instanceof ResolveThreatController);
        // Ignoring removes the threat from the results but keeps the file on disk.
        ScanStart.click(activity, R.id.ignoreThreatCta);
        SignedAvApp.waitFor(() -> threatsShown() == 0);
        assertTrue(eicar.exists());

        // the results' gear, then the settings' ignored-threats row
        ScanStart.click(activity, R.id.settingsCta);
        String rowTitle = app.getString(R.string.settings_item_ignored_threats_title);
        Controller settings = SignedAvApp.waitForTop(activity, top -> top instanceof SettingsScreenController
                && withText(top.getView(), rowTitle) != null);
        View row = withText(settings.getView(), rowTitle);
        // The title is not clickable, so parents are climbed to the clickable row, which must
        // exist.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        ScanStart.idleAfterTap();
        row.performClick();
        IgnoredThreatsController ignored = (IgnoredThreatsController)
                SignedAvApp.waitForTop(activity, top -> top instanceof IgnoredThreatsController);
        // The date header is bound after the controller reaches the top, so the test waits for it
        // before reading.
        SignedAvApp.waitFor(() -> activity.findViewById(R.id.ignoredThreatsDate) != null);
        assertEquals(app.getString(R.string.today), text(R.id.ignoredThreatsDate));
        // The plural string for a count of 1, formatted with 1.
        assertEquals(app.getResources().getQuantityString(R.plurals.threats_count, 1, 1), text(R.id.ignoredThreatsCount));

        ScanStart.click(activity, R.id.threatMenuCta);
        SignedAvApp.waitForTop(activity, top -> top instanceof ResolveThreatController);
        // The sheet opened from ignored threats offers the restore button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unIgnoreThreatCta).getVisibility());
        ScanStart.click(activity, R.id.unIgnoreThreatCta);
        // Waits on the ignored-threats controller's data, not on its list.
        SignedAvApp.waitFor(() -> ignored.getDataNullable().getIgnoredThreats().isEmpty());

        // back to the results (past settings): the threat is listed again
        while (!(ScanStart.top(activity) instanceof ScanResultsController)) {
            ScanStart.idleAfterTap();
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
        // Both the data and a laid-out row must show the restored threat.
        SignedAvApp.waitFor(() -> threatsShown() == 1 && activity.findViewById(R.id.threatMenuCta) != null);
    }
}
