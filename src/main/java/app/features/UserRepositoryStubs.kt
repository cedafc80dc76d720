/*
 * Adds extension members to UserAccountRepository. The display lookups return a default
 * UserDisplay, and syncRepositoryData completes at once. Account creation, anonymous login, OAuth,
 * polling, grace period and pending update calls throw StubException. The isAnonymous and isElite
 * properties build a new stream from observeChanges on each access and log each distinct value
 * through Timber.
 */
package app.features

import app.util.StubException
import com.anchorfree.architecture.repositories.UserDisplay
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * Extensions that throw StubException do so when called, before any Single, Observable or Unit
 * result exists, so the error reaches the caller directly rather than through onError.
 */
fun UserAccountRepository.loginAnonymously(): Single<User> = throw StubException()

fun UserAccountRepository.observeUserDisplay(): Observable<UserDisplay> =
    Observable.just(UserDisplay())

fun UserAccountRepository.fetchUserDisplay(): Single<UserDisplay> = Single.just(UserDisplay())

fun UserAccountRepository.currentUserDisplay(): Single<UserDisplay> = Single.just(UserDisplay())

fun UserAccountRepository.pollUserStatus(): Observable<User> = throw StubException()

fun UserAccountRepository.activateGracePeriod(): Unit = throw StubException()

fun UserAccountRepository.deactivateGracePeriod(): Unit = throw StubException()

fun UserAccountRepository.activatePendingUpdate(): Unit = throw StubException()

fun UserAccountRepository.createAccount(email: String, password: String): Single<User> =
    throw StubException()

fun UserAccountRepository.createAnonymousAccount(): Single<User> = throw StubException()

fun UserAccountRepository.oauth(credential: OAuthProviderCredential): Single<User> =
    throw StubException()

fun UserAccountRepository.oauthCustom(credential: OAuthProviderCredential): Single<User> =
    throw StubException()

fun UserAccountRepository.syncRepositoryData(): Completable = Completable.complete()

/**
 * Maps each user from observeChanges to its anonymous flag and drops consecutive repeats, so true,
 * true, false emits true, false. With StubUserRepository it completes without emitting.
 */
val UserAccountRepository.isAnonymous: Observable<Boolean>
    get() = observeChanges()
        .map { it.isAnonymous() }
        .distinctUntilChanged()
        .doOnNext { Timber.d("is user anonymous :: $it") }

val UserAccountRepository.isElite: Observable<Boolean>
    get() = observeChanges()
        .map { it.isElite() }
        .distinctUntilChanged()
        .doOnNext { Timber.d("is user premium :: $it") }

/**
 * Reads currentUser synchronously instead of subscribing to changes.
 */
val UserAccountRepository.isUserElite: Boolean
    get() = currentUser.isElite()
