package com.anchorfree.ultraav;

import android.app.Application;
import android.content.Context;
import app.config2.ServiceAddresses;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import standin.ConfigServiceStandIn;

/** The started app whose config requires a version above the installed 999901: the forced update. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class, shadows = UpdateStore.class)
public class UpdateForcedFromStartTest {

    private static ConfigServiceStandIn config;

    @BeforeClass
    public static void startConfigService() throws Exception {
        config = new ConfigServiceStandIn().start(0);
        config.putSection("version_update", "{\"required_version\":999902,\"available_version\":999902}");
        System.setProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY, config.baseUrl());
    }

    @AfterClass
    public static void stopConfigService() {
        config.stop();
        System.clearProperty(ServiceAddresses.CONFIG_SERVICE_PROPERTY);
    }

    @Test
    public void aRequiredVersionAboveTheInstalledOneStartsTheImmediateUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The onboarding flag is written with commit, which is synchronous, so it is on disk
        // before the launch below reads preferences.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("com.anchorfree.prefs.CommonPreferences.onboarding", true).commit();
        FakeAppUpdateManager store = UpdateStore.store();
        // The store offers exactly the required version, so the forced flow has an update it can
        // install.
        store.setUpdateAvailable(999902);

        UpdateFromStartTest.toTheDashboard();

        // (the store's offer alone may start the flexible flow first, while the config is on its way)
        SignedAvApp.waitFor(store::isImmediateFlowVisible);
    }
}
