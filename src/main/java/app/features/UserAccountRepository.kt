package app.features

import android.net.Uri
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in user's account: its changes, status and the account calls. The members are those
 * that StubUserRepository, its test double, implements.
 */
interface UserAccountRepository {
    fun observeChanges(): Observable<User>
    fun updateUserStatus(user: User)
    val currentUserStream: Observable<User>
    fun logOut(): Completable
    fun performLogout(clearData: Boolean): Completable
    val currentEmail: String
    val currentUser: User
    fun currentUser(): Single<User>
    fun removeUser(): Completable
    fun checkIsSignedIn(): Completable
    fun activatePassWatch(): Completable
    fun updateUserSettings(enabled: Boolean): Completable
    fun refreshUser(): Completable
    fun fetchUser(): Single<User>
    fun processUniversalLink(universalLink: Uri): Single<Uri>
    val isElite: Observable<Boolean>
    fun resetPassword(email: String): Completable
    fun login(email: String, password: String): Single<User>
}
