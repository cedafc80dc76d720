/*
 * Unwraps a Guava Optional to ScanResult. Optional.get throws when the value is absent, and the
 * cast fails for any other type.
 */
package antivirus

import app.scan4.ScanResult
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function

internal object LastScanResultExtractor : Function<Optional<*>, ScanResult> {

    override fun apply(it: Optional<*>): ScanResult {
        @Suppress("UNCHECKED_CAST")
        return it.get() as ScanResult
    }
}
