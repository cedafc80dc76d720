/*
 * Builds a single Moshi instance that can read and write Uri, BigDecimal and Date values as well
 * as plain Kotlin classes.
 */
package app.product

import com.anchorfree.architecture.data.BigDecimalJsonAdapter
import com.anchorfree.architecture.data.UriAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

object MoshiFactory {

    @JvmStatic
    fun provideMoshi(): Moshi {
        // The Kotlin reflection factory goes last so the specific adapters added below are tried
        // first, and nullSafe lets JSON null map to a null Date.
        return Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .add(UriAdapter())
            .add(BigDecimalJsonAdapter)
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()
    }
}
