package app.features

import android.net.Uri
import app.util.StubException
import com.anchorfree.architecture.repositories.UserDisplay
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * The signed-in (or anonymous) user of this device: kept in storage, refreshed from the backend,
 * changed by the account calls. app.auth2.UserRepository is the implementation; members with a
 * body are the defaults that an implementation may leave out (UserRepositoryStubs.kt has the same
 * defaults for callers holding no repository).
 */
interface UserAccountRepository {
    val currentEmail: String
    val currentUser: User
    val currentUserStream: Observable<User>

    fun observeChanges(): Observable<User>

    fun updateUserStatus(user: User)

    fun currentUser(): Single<User>

    fun fetchUser(): Single<User>

    fun refreshUser(): Completable

    fun checkIsSignedIn(): Completable

    fun login(email: String, password: String): Single<User>

    fun logOut(): Completable

    fun performLogout(clearData: Boolean): Completable

    fun removeUser(): Completable

    fun resetPassword(email: String): Completable

    fun processUniversalLink(universalLink: Uri): Single<Uri>

    fun updateUserSettings(enabled: Boolean): Completable

    fun activatePassWatch(): Completable

    fun isAnonymous(): Observable<Boolean> = observeChanges()
        .map { it.isAnonymous() }
        .distinctUntilChanged()
        .doOnNext { Timber.d("is user anonymous :: $it") }

    fun isElite(): Observable<Boolean> = observeChanges()
        .map { it.isElite() }
        .distinctUntilChanged()
        .doOnNext { Timber.d("is user premium :: $it") }

    fun createAccount(email: String, password: String): Single<User> = throw StubException()

    fun createAnonymousAccount(): Single<User> = throw StubException()

    fun loginAnonymously(): Single<User> = throw StubException()

    fun oauth(credential: OAuthProviderCredential): Single<User> = throw StubException()

    fun oauthCustom(credential: OAuthProviderCredential): Single<User> = throw StubException()

    fun pollUserStatus(): Observable<User> = throw StubException()

    fun observeUserDisplay(): Observable<UserDisplay> = Observable.just(UserDisplay())

    fun fetchUserDisplay(): Single<UserDisplay> = Single.just(UserDisplay())

    fun currentUserDisplay(): Single<UserDisplay> = Single.just(UserDisplay())

    fun syncRepositoryData(): Completable = Completable.complete()

    fun extendGracePeriod(): Unit = throw StubException()

    fun removeGracePeriodPackages(): Unit = throw StubException()

    /** A purchase flow started or finished: nothing to do unless the implementation says so. */
    fun onPurchaseStarted() {}

    fun onPurchaseCompleted() {}
}
