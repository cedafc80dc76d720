package app.update4

import io.reactivex.rxjava3.core.Observable

/**
 * Tells whether the installed version has to be upgraded before the user goes on; the
 * authorization flow combines it with the account state (AppModule binds NoOpUpgradeCheck).
 */
interface AppVersionUpgradeCheckUseCase {
    fun checkAppUpgrade(): Observable<Boolean>
}
