package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The parts are built by hand here, so a plain Application spares starting the whole graph
@Config(application = android.app.Application.class)
public class ResourcesTest {

    @Test
    public void readsTheAppsOwnResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Antivirus", context.getString(R.string.app_name));
    }
}
