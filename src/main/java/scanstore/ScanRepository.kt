package scanstore

import app.scan4.ScanResult
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * The stored scan results: whether one exists, the last one and the one before it.
 */
interface ScanRepository {
    fun isLastScanAvailableStream(): Observable<Boolean>

    fun lastScanResultStream(): Observable<ScanResult>

    fun secondLastScanResultStream(): Observable<Optional<ScanResult>>
}
