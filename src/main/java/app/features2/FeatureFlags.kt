package app.features2

import app.features.UserAccountRepository
import app.premium.isPremium
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider

/**
 * Whether the signed-in user is premium, from the account's changes. The repository is taken
 * from its provider only when the stream is subscribed.
 */
class FeatureFlags(
    private val userAccountRepository: Provider<UserAccountRepository>
) : PremiumStatusRepository {

    override fun isUserPremiumStream(): Observable<Boolean> =
        Observable.defer { userAccountRepository.get().observeChanges() }
            .map { it.isPremium() }
            .distinctUntilChanged()
}
