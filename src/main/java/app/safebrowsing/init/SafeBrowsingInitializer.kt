/*
 * Hands SafeBrowsingCore a SigningCertHasher built from the given Context, as a JVM-static entry
 * point.
 */
package app.safebrowsing.init

import android.content.Context
import app.safebrowsing.core.SafeBrowsingCore
import app.signing.SigningCertHasher

object SafeBrowsingInitializer {

    @JvmStatic
    fun init(context: Context) {
        SafeBrowsingCore.init(SigningCertHasher(context))
    }
}
