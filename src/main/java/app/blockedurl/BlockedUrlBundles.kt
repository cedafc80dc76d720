package app.blockedurl

import android.os.Build
import android.os.Bundle

object BlockedUrlBundles {

    const val EXTRAS = "extras"

    /**
     * On API 33 and above the read names the extras class. Both branches throw IllegalStateException
     * when nothing is found, instead of returning null.
     */
    fun Bundle.getBlockedUrlScreenExtras(): BlockedUrlExtras = if (Build.VERSION.SDK_INT >= 33) {
        getParcelable(EXTRAS, BlockedUrlExtras::class.java) ?: error("extras has to be here")
    } else {
        @Suppress("DEPRECATION")
        getParcelable(EXTRAS) ?: error("extras has to be here")
    }
}
