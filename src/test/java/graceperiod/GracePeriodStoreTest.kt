/*
 * Checks how premium status is decided from a user's package details, and how the grace-period
 * store records an expiry time in real shared preferences under Robolectric. Each test builds
 * users from package entries through the user helper. It then writes, extends or clears the stored
 * expiry through the store and reads it back, with the store persisting into the preferences file
 * named grace.
 */
package graceperiod

import android.app.Application
import android.content.Context
import app.premium.getUserTypeString
import app.premium.isPremium
import app.prefs2.StorageFactory
import app.rx.DefaultThreadSchedulers
import app.vpn.PackageId
import com.anchorfree.kraken.client.PackageDetail
import com.anchorfree.kraken.client.User
import com.anchorfree.kraken.client.UserStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GracePeriodStoreTest {
    /**
     * The file the store writes its expiry into, through the storage wrapper built on it below.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("grace", Context.MODE_PRIVATE)

    // As the graph's api/converter DependencyProvider case 17 creates it, over the app's storage.
    private val store = GracePeriodStore(StorageFactory(DefaultThreadSchedulers()).createStorage(prefs))

    /**
     * A getter, so each comparison uses the clock at the moment it runs rather than at
     * construction.
     */
    private val now get() = System.currentTimeMillis()

    private fun user(vararg packages: PackageDetail) = User(UserStatus(packageDetails = packages.toList()))

    @Test
    fun premiumNeedsEliteOrBusinessAndIsKeptWithGrace() {
        // One day ahead in milliseconds (24 × 60 × 60 × 1000 = 86,400,000), so the package and the
        // grace period are still in the future when checked.
        val far = now + 86_400_000
        val elite = user(PackageDetail(PackageId.ELITE, true, far))
        assertTrue(elite.isPremium())
        store.gracePeriodExpiration = far
        assertTrue(store.applyGracefulUser(elite).isPremium())
        assertEquals("elite", getUserTypeString(elite))
        assertTrue(user(PackageDetail(PackageId.BUSINESS, true, far)).isPremium())
        // Same elite package with its active flag false is expected not to be premium, so the flag
        // and not only the package id decides.
        assertFalse(user(PackageDetail(PackageId.ELITE, false, far)).isPremium())
        assertEquals("free", getUserTypeString(null))
    }

    @Test
    fun extendStartsAGracePeriodAndClearEndsIt() {
        // Extending is expected to push the expiry past the current time; clearing writes 0, which
        // hasActiveGracePeriod is expected to treat as no grace period.
        store.extendGracePeriod()
        assertTrue(store.gracePeriodExpiration > now)
        assertTrue(store.hasActiveGracePeriod())
        store.clearGracePeriod()
        assertEquals(0L, store.gracePeriodExpiration)
        assertFalse(store.hasActiveGracePeriod())
    }
}
