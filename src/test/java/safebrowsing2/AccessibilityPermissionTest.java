/*
 * Checks that the accessibility-permission presenter reports the permission as not granted when
 * the system settings list another app's accessibility service. The presenter is built through the
 * shared test helpers with a fresh permission checker. The settings are written through
 * Robolectric's secure settings, which the checker reads through the application's content
 * resolver.
 */
package safebrowsing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import app.safebrowsing5.CtaClickEvent;
import app.safebrowsing5.SafeBrowsingEvent;
import app.safebrowsing5.SafeBrowsingPermissionUiData;
import app.safebrowsing5.SafeBrowsingPermissionsTransformer;
import app.safebrowsing5.TrackableEventBase;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The accessibility-permission screen's presenter, as SafeBrowsingPermissionsMembersInjector makes
 * it with the permission checker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccessibilityPermissionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TestParts parts = new TestParts(app, new SafeBrowsingGraph(app));
    private final PublishSubject<TrackableEventBase> events = PublishSubject.create();
    private final SafeBrowsingPermissionsTransformer presenter =
            parts.injected(new SafeBrowsingPermissionsTransformer(parts.permissions()));

    @Test
    public void anotherServiceEnabledIsNotThePermission() {
        // Accessibility is switched on globally, so the outcome turns only on which service is
        // listed.
        android.provider.Settings.Secure.putInt(app.getContentResolver(),
                android.provider.Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // A service of a different package; since the expected answer is false, the global flag
        // alone is not enough to count as granted.
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.other.app/com.other.app.Service");

        assertFalse(presenter.isPermissionGranted());
    }
}
