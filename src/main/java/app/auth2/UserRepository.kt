/*
 * Keeps the current user in UserStorage and syncs it with the client API for sign-up, sign-in,
 * sign-out, removal and status fetches. Results of these calls are stored through saveUser, which
 * swaps in the grace-period user for non-elite users while a grace period is active. Two talnevans
 * built from fetchUser and saveUser drive refreshes. observeFreshened merges those refreshes with
 * the storage streams and records each emitted user in userLogger. Several interface members just
 * return their inherited defaults.
 */
package app.auth2

import android.net.Uri
import app.features.GracePeriod
import app.features.OAuthProviderCredential
import app.features.UserAccountRepository
import app.features2.TrialUsageRepository
import app.prefs.UserStorage
import app.ui.notEqual
import app.ui.retryForever
import app.vpn.ApiWrapper
import app.vpn.AuthMethod
import app.vpn.PackageId
import com.anchorfree.architecture.repositories.UserDisplay
import com.anchorfree.architecture.usecase.RemoveUserException
import com.anchorfree.kraken.client.User
import com.anchorfree.kraken.client.UserStatus
import debug.config.DebugConfigManager
import talnevan.Talnevan
import talnevan.TalnevanFactory
import talnevan.TalnevanType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

internal class UserRepository constructor(
    private val userStorage: UserStorage,
    private val gracePeriod: GracePeriod,
    private val clientApi: ApiWrapper,
    private val debugPreferences: DebugConfigManager,
    private val magicLinkDataSource: UniversalLinkResolver,
    private val talnevanFactory: TalnevanFactory
) : UserAccountRepository, TrialUsageRepository {

    /**
     * Both fresheners fetch with fetchUser and store through saveUser. They differ only in
     * talnevan type.
     */
    private val oneHourUserTalnevan: Talnevan = talnevanFactory.createTalnevan(
        TalnevanType.USER,
        ::fetchUser,
        { Completable.fromAction { saveUser(it) } }
    )
    /**
     * Used only by pollUserStatus; oneHourUserTalnevan serves observeChanges, refreshUser and,
     * through them, isTrialUsedStream and checkIsSignedIn.
     */
    private val tenSecondsUserTalnevan: Talnevan = talnevanFactory.createTalnevan(
        TalnevanType.USER_QUICK,
        ::fetchUser,
        { Completable.fromAction { saveUser(it) } }
    )
    /**
     * Assigned each user that observeFreshened emits; the notEqual delegate is given a blank
     * User() as its start value and NewUserLogger.
     */
    private var userLogger: User by notEqual(User(), NewUserLogger)

    override val currentEmail: String
        get() = userStorage.user.getUserLogin()

    override val currentUser: User
        get() = userStorage.user

    override val currentUserStream: Observable<User>
        get() = userStorage.userStatusObservable

    override fun observeChanges(): Observable<User> {
        return observeFreshened(oneHourUserTalnevan)
    }

    /**
     * The grace period is extended before re-saving, so that saveUser decides on the stored user
     * with the extended state.
     */
    override fun extendGracePeriod() {
        gracePeriod.extendGracePeriod()
        saveUser(userStorage.user)
    }

    override fun activatePassWatch(): Completable = clientApi.activatePassWatch()

    /**
     * Clearing comes first, so saveUser sees the cleared grace period when it decides whether to
     * apply the graceful user to the filtered package list.
     */
    override fun removeGracePeriodPackages() {
        gracePeriod.clearGracePeriod()
        with(userStorage.user) {
            saveUser(
                withUserStatus(
                    UserStatus.withPackageDetails(
                        userStatus,
                        userStatus.packageDetails.filter { it.id != PackageId.ELITE_GRACE_PERIOD }
                    )
                )
            )
        }
    }

    /**
     * Runs only after refreshUser completes. The non-anonymous flag goes to
     * AuthorizationCheck.INSTANCE, and the returned Completable reports only completion or an
     * error from that chain.
     */
    override fun checkIsSignedIn(): Completable = refreshUser()
            .andThen(Single.fromCallable { !currentUser.isAnonymous() })
            .doOnSuccess(AuthorizationCheck.INSTANCE)
            .ignoreElement()

    override fun createAccount(email: String, password: String): Single<User> = clientApi
            .signUp(AuthMethod.email(email, password))
            .doOnSuccess { saveUser(it) }

    override fun createAnonymousAccount(): Single<User> {
        return super.createAnonymousAccount()
    }

    override fun currentUser(): Single<User> = Single.fromCallable { userStorage.user }

    override fun currentUserDisplay(): Single<UserDisplay> {
        return super.currentUserDisplay()
    }

    /**
     * Each failure is logged and then resubscribed, up to three retries, which is four attempts in
     * all. On success the user is stored before the storage is marked as fetched.
     */
    override fun fetchUser(): Single<User> = clientApi.fetchUser()
            .doOnError(FetchErrorLogger)
            .retry(3)
            .doOnSuccess {
                Timber.d(" $FETCH_USER Fetched User from Elite")
                saveUser(it)
                userStorage.markUserFetched()
            }

    override fun fetchUserDisplay(): Single<UserDisplay> {
        return super.fetchUserDisplay()
    }

    override fun isAnonymous(): Observable<Boolean> {
        return super.isAnonymous()
    }

    override fun isElite(): Observable<Boolean> {
        return super.isElite()
    }

    /**
     * Recomputed on every user emitted by observeChanges; the debug flag forces true even for
     * non-trial users.
     */
    override fun isTrialUsedStream(): Observable<Boolean> =
            observeChanges().map {
                it.isTrial() || debugPreferences.debugTrialUsed
            }

    override fun logOut(): Completable = clientApi
            .signOut()
            .doOnSuccess { saveUser(it) }
            .ignoreElement()

    override fun login(email: String, password: String): Single<User> = clientApi
            .signIn(AuthMethod.email(email, password))
            .doOnSuccess {
                saveUser(it)
                Timber.i("user updated after login")
            }

    override fun loginAnonymously(): Single<User> {
        return super.loginAnonymously()
    }

    override fun observeUserDisplay(): Observable<UserDisplay> {
        return super.observeUserDisplay()
    }

    override fun oauth(credential: OAuthProviderCredential): Single<User> {
        return super.oauth(credential)
    }

    override fun oauthCustom(credential: OAuthProviderCredential): Single<User> {
        return super.oauthCustom(credential)
    }

    override fun performLogout(clearData: Boolean): Completable {
        return logOut()
    }

    override fun processUniversalLink(universalLink: Uri): Single<Uri> {
        return magicLinkDataSource.processUniversalLink(universalLink)
    }

    /**
     * Uses the quick talnevan, and retryForever is applied to the merged stream rather than to a
     * single fetch.
     */
    override fun pollUserStatus(): Observable<User> = observeFreshened(tenSecondsUserTalnevan)
            .retryForever()

    override fun refreshUser(): Completable = oneHourUserTalnevan.refreshData(true)


    /**
     * A false result throws RemoveUserException inside doOnSuccess, which turns the chain into an
     * error before storage is touched. On true, the reset user is re-saved so that the
     * grace-period rules apply to it.
     */
    override fun removeUser(): Completable = clientApi
            .removeUser()
            .doOnSuccess { isRemoved ->
                if (!isRemoved) {
                    throw RemoveUserException
                }
                userStorage.resetUser()
                saveUser(userStorage.user)
                Timber.d("Success")
            }
            .ignoreElement()

    override fun resetPassword(email: String): Completable = clientApi
            .restorePassword(AuthMethod.email(email))

    override fun syncRepositoryData(): Completable {
        return super.syncRepositoryData()
    }

    override fun updateUserSettings(accessAll: Boolean): Completable = clientApi
            .updateSettings(accessAll)

    override fun updateUserStatus(user: User) {
        saveUser(user)
    }

    /**
     * Combines the stored user stream with the default user stream while the talnevan refreshes.
     */
    private fun observeFreshened(talnevan: Talnevan): Observable<User> = talnevan.observeRefreshedData(
        userStorage.userStatusObservable,
        userStorage.defaultUserStream()
    ).doOnNext { userLogger = it }

    /**
     * An elite user is stored unchanged. A non-elite user is replaced by
     * gracePeriod.applyGracefulUser(user) while hasActiveGracePeriod() is true, and is otherwise
     * stored as given.
     */
    private fun saveUser(userStatus: User) {
        val status = when {
            userStatus.isElite() -> userStatus
            gracePeriod.hasActiveGracePeriod() -> gracePeriod.applyGracefulUser(userStatus)
            else -> userStatus
        }
        userStorage.user = status
    }

    companion object {
        /**
         * Tag prefixed to the fetch log lines written by FetchErrorLogger, NewUserLogger and
         * fetchUser.
         */
        const val FETCH_USER = "#FETCH_USER#"
    }
}
