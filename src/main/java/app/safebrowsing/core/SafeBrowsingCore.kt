package app.safebrowsing.core

import integrity.SigningInfoSource

/**
 * The safe-browsing core, keyed to the APK's signing certificate when the app starts.
 */
object SafeBrowsingCore {

    @Volatile
    private var signingInfoSource: SigningInfoSource? = null

    @JvmStatic
    fun init(signingInfoSource: SigningInfoSource) {
        this.signingInfoSource = signingInfoSource
    }
}
