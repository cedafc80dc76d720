/*
 * Maps each banner click to a clicked event carrying the controller's screen name and the "btn_ok"
 * label.
 */
package app.provider

import android.view.View
import app.safebrowsing4.BannerClickedUiEvent
import io.reactivex.rxjava3.functions.Function

class OkClickMapper(val controller: SafeBrowsingBannerController) : Function<View, BannerClickedUiEvent> {
  override fun apply(it: View): BannerClickedUiEvent = BannerClickedUiEvent(controller.screenName, "btn_ok")
}
