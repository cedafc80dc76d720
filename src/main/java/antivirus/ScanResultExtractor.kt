/*
 * Casts the value of a present Guava Optional to ScanResult. Callers must drop absent values
 * first, because get throws on them.
 */
package antivirus

import app.scan4.ScanResult
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function

internal object ScanResultExtractor : Function<Optional<*>, ScanResult> {

    override fun apply(it: Optional<*>): ScanResult {
        @Suppress("UNCHECKED_CAST")
        return it.get() as ScanResult
    }
}
