package app.features

import android.net.Uri
import com.anchorfree.architecture.repositories.UserDisplay
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The user's account at the backend: the stored user and its changes, sign-in and sign-out, and
 * what purchases and the grace period change on it. The members are those that
 * app.auth2.UserRepository implements; the purchase notices are for the purchase repository.
 */
interface UserAccountRepository {
    val currentEmail: String

    val currentUser: User

    val currentUserStream: Observable<User>

    fun observeChanges(): Observable<User>

    fun extendGracePeriod()

    fun removeGracePeriodPackages()

    fun activatePassWatch(): Completable

    fun checkIsSignedIn(): Completable

    fun createAccount(email: String, password: String): Single<User>

    fun createAnonymousAccount(): Single<User>

    fun currentUser(): Single<User>

    fun currentUserDisplay(): Single<UserDisplay>

    fun fetchUser(): Single<User>

    fun fetchUserDisplay(): Single<UserDisplay>

    fun isAnonymous(): Observable<Boolean>

    fun isElite(): Observable<Boolean>

    fun logOut(): Completable

    fun login(email: String, password: String): Single<User>

    fun loginAnonymously(): Single<User>

    fun observeUserDisplay(): Observable<UserDisplay>

    fun oauth(credential: OAuthProviderCredential): Single<User>

    fun oauthCustom(credential: OAuthProviderCredential): Single<User>

    fun performLogout(clearData: Boolean): Completable

    fun processUniversalLink(universalLink: Uri): Single<Uri>

    fun pollUserStatus(): Observable<User>

    fun refreshUser(): Completable

    fun removeUser(): Completable

    fun resetPassword(email: String): Completable

    fun syncRepositoryData(): Completable

    fun updateUserSettings(accessAll: Boolean): Completable

    /** Stores the user as the backend last returned it. */
    fun updateUserStatus(user: User)

    /** A purchase is being sent to the backend; nothing to do unless an implementation tracks it. */
    fun onPurchaseStarted() {}

    /** The backend accepted a purchase; nothing to do unless an implementation tracks it. */
    fun onPurchaseCompleted() {}
}
