/*
 * Maps each clicked view to the same fixed safe-browsing banner click event; the view itself is
 * never read.
 */
package app.antivirus.dashboard

import android.view.View
import app.scan.SafeBrowsingBannerClickUiEvent
import io.reactivex.rxjava3.functions.Function

object SafeBrowsingBannerMapper : Function<View, SafeBrowsingBannerClickUiEvent> {
    override fun apply(it: View) =
        SafeBrowsingBannerClickUiEvent("bnr_safebrowsing", "btn_ok")
}
