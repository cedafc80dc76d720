/*
 * Maps each close-button click to a close event carrying the controller's screen name and the
 * "btn_close" label.
 */
package app.provider

import android.view.View
import app.safebrowsing4.CloseBannerUiEvent
import io.reactivex.rxjava3.functions.Function

class CloseClickMapper(val controller: SafeBrowsingBannerController) : Function<View, CloseBannerUiEvent> {
  override fun apply(it: View): CloseBannerUiEvent = CloseBannerUiEvent(controller.screenName, "btn_close")
}
