package app.features2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The empty AccessTokenRepository (AccessTokenDefaults.EMPTY, under the name the defaults give
 * it): there is no account to refresh, so both updates complete at once and no token exists.
 */
class UserRepository : AccessTokenRepository {
    override fun updateUser(): Completable = Completable.complete()

    override fun updateAccessToken(): Completable = Completable.complete()

    override fun getAccessToken(): Single<String> = Single.error(IllegalStateException("no access token"))
}
