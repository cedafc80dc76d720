package app.antivirus

import app.debugflags.ScanState
import app.scan4.ScanResult
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The antivirus engine as the scan use case drives it: set it up, update its signatures, run a
 * full scan that reports its progress to the given relay, and release it.
 */
interface AntivirusScanner {
    fun setup(): Completable

    fun updateSignatures(): Completable

    fun fullScan(scanId: String, scanProgressRelay: Relay<ScanState>): Single<ScanResult>

    fun releaseScanner(): Completable
}
