/*
 * Defines an account repository whose user is computed from what the recording purchase repository
 * has received. It then tests the purchase restorer built the way the graph builds it, over the
 * billing manager. One test checks the eligibility filter against elite and grace packages. The
 * other checks that a restore on user change finds nothing, still completes without error and
 * sends nothing to the backend.
 */
package app.restore

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import app.billing.GoogleBillingManager
import app.billing.RecordingPurchaseRepository
import app.exception.RestoreEmptyException
import app.features.NoOpPromotions
import app.features.OAuthProviderCredential
import app.features.UserAccountRepository
import app.features2.PurchaselyRepository
import app.freeaccess.CommonPreferencesAppInfo
import app.premium.isPremium
import app.prefs2.StorageFactory
import app.rx.DefaultThreadSchedulers
import app.time.SystemClockTime
import app.vpn.PackageId
import com.android.billingclient.api.StoreAccount
import com.anchorfree.architecture.repositories.UserDisplay
import com.anchorfree.kraken.client.PackageDetail
import com.anchorfree.kraken.client.User
import com.anchorfree.kraken.client.UserStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The account as the backend would answer it: the user is elite once a purchase reached the
 * backend (the recording purchase repository).
 */
class BackendAccount(private val backend: RecordingPurchaseRepository) : UserAccountRepository {
    /**
     * Counts the fetchUser subscriptions that actually run, because the increment sits inside the
     * callable.
     */
    var fetches = 0
    /**
     * The user is rebuilt on every read, so it always reflects backend.sent at that moment. An
     * empty list gives a user with no packages, a free user. Anything sent gives one active ELITE
     * package expiring 86,400,000 ms (24 hours) from now.
     */
    private val user: User
        get() = User(
            UserStatus(
                packageDetails = if (backend.sent.isEmpty()) emptyList()
                else listOf(PackageDetail(PackageId.ELITE, true, System.currentTimeMillis() + 86_400_000))
            )
        )

    /**
     * fromCallable defers both the count and the user until subscription, so a fetch that is built
     * but never subscribed changes nothing.
     */
    override fun fetchUser(): Single<User> = Single.fromCallable { fetches++; user }
    override fun observeChanges(): Observable<User> = Observable.just(user)
    override val currentEmail = ""
    override val currentUser get() = user
    override val currentUserStream: Observable<User> get() = Observable.just(user)
    /**
     * The members from here down throw UnsupportedOperationException, so any call to them surfaces
     * as an error in the test.
     */
    override fun extendGracePeriod() = throw UnsupportedOperationException()
    override fun removeGracePeriodPackages() = throw UnsupportedOperationException()
    override fun activatePassWatch(): Completable = throw UnsupportedOperationException()
    override fun checkIsSignedIn(): Completable = throw UnsupportedOperationException()
    override fun createAccount(email: String, password: String): Single<User> = throw UnsupportedOperationException()
    override fun createAnonymousAccount(): Single<User> = throw UnsupportedOperationException()
    override fun currentUser(): Single<User> = Single.just(user)
    override fun currentUserDisplay(): Single<UserDisplay> = throw UnsupportedOperationException()
    override fun fetchUserDisplay(): Single<UserDisplay> = throw UnsupportedOperationException()
    override fun isAnonymous(): Observable<Boolean> = throw UnsupportedOperationException()
    override fun isElite(): Observable<Boolean> = throw UnsupportedOperationException()
    override fun logOut(): Completable = throw UnsupportedOperationException()
    override fun login(email: String, password: String): Single<User> = throw UnsupportedOperationException()
    override fun loginAnonymously(): Single<User> = throw UnsupportedOperationException()
    override fun observeUserDisplay(): Observable<UserDisplay> = throw UnsupportedOperationException()
    override fun oauth(credential: OAuthProviderCredential): Single<User> = throw UnsupportedOperationException()
    override fun oauthCustom(credential: OAuthProviderCredential): Single<User> = throw UnsupportedOperationException()
    override fun performLogout(clearData: Boolean): Completable = throw UnsupportedOperationException()
    override fun processUniversalLink(universalLink: Uri): Single<Uri> = throw UnsupportedOperationException()
    override fun pollUserStatus(): Observable<User> = throw UnsupportedOperationException()
    override fun refreshUser(): Completable = throw UnsupportedOperationException()
    override fun removeUser(): Completable = throw UnsupportedOperationException()
    override fun resetPassword(email: String): Completable = throw UnsupportedOperationException()
    override fun syncRepositoryData(): Completable = throw UnsupportedOperationException()
    override fun updateUserSettings(accessAll: Boolean): Completable = throw UnsupportedOperationException()
    override fun updateUserStatus(user: User) = throw UnsupportedOperationException()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingPurchaseRestorerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = RecordingPurchaseRepository()
    private val account = BackendAccount(backend)
    private val schedulers = DefaultThreadSchedulers()
    private val appInfo = CommonPreferencesAppInfo(
        StorageFactory(schedulers).createStorage(app.getSharedPreferences("app_info", Context.MODE_PRIVATE)), app
    )
    /**
     * The same recording repository is handed to the billing manager and read by BackendAccount,
     * so whatever the billing path sends changes the user the account reports.
     */
    private val billing = GoogleBillingManager(app, backend, NoOpPromotions(), object : PurchaselyRepository {}, schedulers)
    // As the graph creates the restorer (named PurchaseRestorer by its users), over the billing repository.
    private val restorer = BillingPurchaseRestorer(billing, account, schedulers, appInfo, SystemClockTime)

    /**
     * StoreAccount is reached through its type, not an instance, so its state would outlive a test
     * instance. Resetting it after each test keeps the tests independent.
     */
    @After
    fun tearDown() = StoreAccount.reset()

    @Test
    fun onlyFreeUsersAreRestoredOnUserChange() {
        // The expiry is one day ahead, so every package below is still active while the assertions
        // run.
        val far = System.currentTimeMillis() + 86_400_000
        fun status(vararg p: PackageDetail) = UserStatus(packageDetails = p.toList())
        // An empty package list counts as free, so the filter lets the restore through.
        assertTrue(RestoreEligibilityFilter.test(status()))
        // An active ELITE package makes the user ineligible for a restore.
        assertFalse(RestoreEligibilityFilter.test(status(PackageDetail(PackageId.ELITE, true, far))))
        // Grace without ELITE still counts as free.
        assertTrue(RestoreEligibilityFilter.test(status(PackageDetail(PackageId.ELITE_GRACE_PERIOD, true, far))))
        // ELITE together with a grace package is still ineligible. ELITE's presence decides,
        // whatever else is listed.
        assertFalse(RestoreEligibilityFilter.test(
            status(PackageDetail(PackageId.ELITE, true, far), PackageDetail(PackageId.ELITE_GRACE_PERIOD, true, far))
        ))
    }

    @Test
    fun failedRestoreOnUserChangeIsSwallowed() {
        // The main looper is idled after subscribing so that work posted there runs, and the wait
        // for a terminal event is capped at five seconds.
        val observer = restorer.restorePurchasesOnUpdateUser("launch", "auto").test()
        shadowOf(Looper.getMainLooper()).idle()
        observer.awaitDone(5, TimeUnit.SECONDS)
        // The restore finds no purchase, yet the completable returned for a user change completes
        // rather than erroring.
        observer.assertComplete()
        // Nothing reached the backend, so the account's user stays free.
        assertTrue(backend.sent.isEmpty())
    }
}
