/*
 * Caches the app signature produced by native code.
 */
package app.deviceinfo

import android.content.Context
import com.anchorfree.tools.Celper

class NativeSignatureProvider(private val context: Context) {
    private var signature = ""

    // Computed natively on first request, then cached.
    fun appSignature(): String {
        // The lock stops concurrent first calls from both running the native load. A null result
        // leaves the signature empty, so the next call tries again.
        synchronized(this) {
            if (signature.isEmpty()) {
                Celper.loadLibraries(context)
                signature = Celper.NativeDusk(context) ?: ""
            }
            return signature
        }
    }
}
