package app.blockedurl

import android.os.Build
import android.os.Bundle
import androidx.activity.n_2

object BlockedUrlBundles {

    const val EXTRAS = "extras"

    /**
     * On API 33 and above the read goes through n_2.r. Both branches throw IllegalStateException
     * when nothing is found, instead of returning null.
     */
    fun Bundle.getBlockedUrlScreenExtras(): BlockedUrlExtras = if (Build.VERSION.SDK_INT >= 33) {
        (n_2.r(
            this
        ) as BlockedUrlExtras?) ?: error("extras has to be here")
    } else {
        @Suppress("DEPRECATION")
        getParcelable(EXTRAS) ?: error("extras has to be here")
    }
}
