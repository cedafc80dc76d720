/*
 * Reports that no app upgrade is needed: checkAppUpgrade emits false once and then completes.
 */
package app.inject

import app.update4.AppVersionUpgradeCheckUseCase
import io.reactivex.rxjava3.core.Observable

internal class NoOpUpgradeCheck : AppVersionUpgradeCheckUseCase {
    override fun checkAppUpgrade(): Observable<Boolean> {
        return Observable.just(false)
    }
}
