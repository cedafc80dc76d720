/*
 * Records that the authorization flow was shown, exposes that flag as a stream, and decides
 * whether authorization should be shown by combining account anonymity, the flag and an app
 * upgrade check.
 */
package app.auth

import app.features.AppInfoRepository
import app.features.UserAccountRepository
import app.features2.AuthorizationRepository
import timber.log.Timber
import app.update4.AppVersionUpgradeCheckUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class AuthorizationFlowUseCaseImpl(
    private val appInfoRepository: AppInfoRepository,
    private val userAccountRepository: UserAccountRepository,
    private val appVersionUpgradeCheckUseCase: AppVersionUpgradeCheckUseCase
) : AuthorizationRepository {

    /**
     * Nothing is written until the Completable is subscribed, and each subscription writes the
     * flag again.
     */
    override fun setAuthorizationFlowShown(): Completable = Completable.fromAction {
        Timber.Forest.v("authorization is shown")
        appInfoRepository.setAuthorizationShown(true)
    }

    override fun isAuthorizationFlowShownStream(): Observable<Boolean> =
        appInfoRepository.observeAuthorizationShown()

    /**
     * combineLatest emits nothing until all three sources have emitted at least once, then
     * recomputes whenever any of them emits.
     */
    override fun shouldShowAuthorizationStream(): Observable<Boolean> =
        Observable.combineLatest(
            userAccountRepository.isAnonymous(),
            isAuthorizationFlowShownStream(),
            appVersionUpgradeCheckUseCase.checkAppUpgrade(),
            BooleanCombiner.INSTANCE
        )
}
