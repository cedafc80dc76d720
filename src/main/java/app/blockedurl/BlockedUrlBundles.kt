package app.blockedurl

import android.os.Build
import android.os.Bundle
import androidx.core.os.BundleCompat

object BlockedUrlBundles {

    const val EXTRAS = "extras"

    /**
     * On API 33 and above the read goes through BundleCompat.r. Both branches throw IllegalStateException
     * when nothing is found, instead of returning null.
     */
    fun Bundle.getBlockedUrlScreenExtras(): BlockedUrlExtras = if (Build.VERSION.SDK_INT >= 33) {
        (BundleCompat.r(
            this
        ) as BlockedUrlExtras?) ?: error("extras has to be here")
    } else {
        @Suppress("DEPRECATION")
        getParcelable(EXTRAS) ?: error("extras has to be here")
    }
}
