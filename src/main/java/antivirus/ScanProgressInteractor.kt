/*
 * Exposes the scan manager's progress stream with each completed state held back until its
 * interstitial ad finishes. Because flatMapSingle does not keep order, later states can overtake a
 * pending completed one.
 */
package antivirus

import app.debugflags.ScanManager
import app.debugflags.ScanProgressSource
import app.debugflags.ScanState
import app.features2.InterstitialAdUseCase
import io.reactivex.rxjava3.core.Observable

class ScanProgressInteractor(
    private val scanUseCase: ScanManager,
    internal val interstitialAdUseCase: InterstitialAdUseCase
) : ScanProgressSource {
    override fun scanProgressStream(): Observable<ScanState> {
        return scanUseCase.scanProgressStream().flatMapSingle(InterstitialAdMapper(this))
    }
}
