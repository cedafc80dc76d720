/*
 * Pairs a cached bitmap with arbitrary extra values.
 */
package app.cache

import android.graphics.Bitmap

data class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, Any>
) {
    override fun toString(): String = "Value(bitmap=$bitmap, extras=$extras)"
}
