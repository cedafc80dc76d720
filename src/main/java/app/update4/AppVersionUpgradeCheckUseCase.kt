package app.update4

import io.reactivex.rxjava3.core.Observable

/**
 * Whether the app has just been upgraded (the sign-in flow is shown again after an upgrade);
 * AppModule binds NoOpUpgradeCheck, which always says no.
 */
interface AppVersionUpgradeCheckUseCase {
    fun checkAppUpgrade(): Observable<Boolean>
}
