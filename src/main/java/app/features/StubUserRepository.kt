/*
 * Implements UserAccountRepository with fixed values and no side effects. Completable operations
 * complete at once, and observeChanges completes without emitting. currentUserStream and
 * currentUser hand out a default User built by User(). fetchUser, processUniversalLink and login
 * return Single.never(), so callers never receive a value or an error and must rely on their own
 * timeout or disposal.
 */
package app.features

import android.net.Uri
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class StubUserRepository : UserAccountRepository {

    override fun observeChanges(): Observable<User> = Observable.empty()
    override fun updateUserStatus(user: User) {}
    override val currentUserStream: Observable<User> = Observable.just(User())
    override fun logOut(): Completable = Completable.complete()
    override fun performLogout(clearData: Boolean): Completable = Completable.complete()
    override val currentEmail: String = ""
    override val currentUser: User = User()
    override fun currentUser(): Single<User> = Single.just(User())
    override fun removeUser(): Completable = Completable.complete()
    override fun checkIsSignedIn(): Completable = Completable.complete()
    override fun activatePassWatch(): Completable = Completable.complete()
    override fun updateUserSettings(enabled: Boolean): Completable = Completable.complete()
    override fun refreshUser(): Completable = Completable.complete()
    override fun fetchUser(): Single<User> = Single.never()
    override fun processUniversalLink(universalLink: Uri): Single<Uri> = Single.never()
    /**
     * Emits false once and then completes.
     */
    override fun isElite(): Observable<Boolean> = Observable.just(false)
    override fun resetPassword(email: String): Completable = Completable.complete()
    override fun login(email: String, password: String): Single<User> = Single.never()
}
