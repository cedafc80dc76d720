package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// AvApp does not start through yet (the graph's PairFactory case 13 is lost): a plain Application until it does
@Config(application = android.app.Application.class)
public class ResourcesTest {

    @Test
    public void readsTheAppsOwnResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Antivirus", context.getString(R.string.app_name));
    }
}
