package com.anchorfree.updatereceiver

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.update3.UpdateRelayProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The package-replaced broadcast reaches the manifest's UpdateReceiver, and the relay's readers
 * (UpdateRelayProvider) get the intent, also when they subscribe after it came.
 */
@RunWith(RobolectricTestRunner::class)
// The parts are built by hand here, so a plain Application spares starting the whole graph
@Config(application = Application::class)
class UpdateReceiverTest {

    @Test
    fun packageReplacedReachesTheRelayReaders() {
        val app = RuntimeEnvironment.getApplication()
        val early = UpdateRelayProvider().updateRelay.test()

        app.sendBroadcast(
            Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName).putExtra("from", 7)
        )
        shadowOf(Looper.getMainLooper()).idle()

        early.assertValueCount(1)
        val late = UpdateRelayProvider().updateRelay.test()
        late.assertValueCount(1)
        val delivered = late.values()[0]
        assertEquals(Intent.ACTION_MY_PACKAGE_REPLACED, delivered.action)
        assertEquals(7, delivered.getIntExtra("from", 0))
    }
}
