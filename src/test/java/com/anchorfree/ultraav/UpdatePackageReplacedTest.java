/*
 * Sends the package-replaced broadcast to the app and checks that the relay hands its intent both
 * to a subscriber that was there before and to one that subscribes afterwards. The early
 * TestObserver must hold exactly one value once the main looper idles. A relay obtained later from
 * a new provider must still yield the same intent, with its action and its int extra intact.
 */
package com.anchorfree.ultraav;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.update3.UpdateRelayProvider;
import io.reactivex.rxjava3.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The package-replaced broadcast in the started app reaches the manifest's UpdateReceiver, and the
 * relay's readers (UpdateRelayProvider) get the intent, also when they subscribe after it came.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedAvApp.class)
public class UpdatePackageReplacedTest {

    @Test
    public void packageReplacedReachesTheReceiverAndTheRelayReaders() {
        Application app = RuntimeEnvironment.getApplication();
        TestObserver<Intent> early = new UpdateRelayProvider().getUpdateRelay().test();

        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()).putExtra("from", 7));
        // The broadcast reaches the receiver on the main looper, so nothing arrives until this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();

        early.assertValueCount(1);
        // A new provider's relay still yields the intent, so the value outlives the first
        // subscription.
        Intent delivered = new UpdateRelayProvider().getUpdateRelay().test().values().get(0);
        assertEquals(Intent.ACTION_MY_PACKAGE_REPLACED, delivered.getAction());
        assertEquals(7, delivered.getIntExtra("from", 0));
    }
}
