/*
 * Checks that the premium status repository, obtained from SystemServiceProvider case 22 over a
 * BackendAccount, switches to premium after a purchase. A fresh subscription first emits false;
 * once a subscription purchase has completed on the recording repository, a new subscription emits
 * true. Calling values() right after test() only sees what is emitted during subscription.
 */
package app.features2

import android.app.Application
import app.android.platform.SystemServiceProvider
import app.billing.RecordingPurchaseRepository
import app.product.Purchase
import app.restore.BackendAccount
import app.vpn.PurchaseType
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagsTest {

    @Test
    fun theUserIsPremiumOnceTheAccountHoldsAnElitePackage() {
        val backend = RecordingPurchaseRepository()
        // As the graph builds it: case 22 of the platform SystemServiceProvider, from the account.
        val premium = SystemServiceProvider(Provider { BackendAccount(backend) }, 22).get() as PremiumStatusRepository

        assertEquals(listOf(false), premium.isUserPremiumStream().test().values())

        // blockingAwait waits for the purchase to complete, so the account already holds it when
        // the second stream is read.
        backend.purchase(
            Purchase("1", "aura.av.month.299.sub", "order", PurchaseType.GOOGLE, "{}", "sig", false, "action", "placement", "")
        ).blockingAwait()
        assertEquals(listOf(true), premium.isUserPremiumStream().test().values())
    }
}
