package com.anchorfree.ultraav;

import android.app.Application;
import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: the store behind Play's AppUpdateManagerFactory, which the graph asks for the app's
 * update manager (AppUpdateModule), is Play's own FakeAppUpdateManager, one per started app, so that a
 * test can make it report an update and see which update flow the app starts.
 */
@Implements(AppUpdateManagerFactory.class)
public class UpdateStore {

    private static FakeAppUpdateManager store;
    private static Application storeApp;

    /** The store every manager of the running app is (a new app, as each test has, gets a new one). */
    public static FakeAppUpdateManager store() {
        if (storeApp != RuntimeEnvironment.getApplication()) {
            storeApp = RuntimeEnvironment.getApplication();
            store = new FakeAppUpdateManager(storeApp);
        }
        return store;
    }

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return store();
    }
}
