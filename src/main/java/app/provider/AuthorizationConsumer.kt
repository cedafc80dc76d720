/*
 * Handles a banner click by handing the controller's authorization gate a block that opens
 * settings through the root router.
 */
package app.provider

import app.model2.toSettings
import app.safebrowsing4.BannerClickedUiEvent
import io.reactivex.rxjava3.functions.Consumer

class AuthorizationConsumer(val controller: SafeBrowsingBannerController) : Consumer<BannerClickedUiEvent> {
  override fun accept(it: BannerClickedUiEvent) {
    controller.authDirector.whenAuthorizationRequired(
        controller.data.requiredBeforeManipulation,
        controller.screenName,
        "scn_dashboard"
    ) {
      // The source label is built from the screen name: bnr_safebrowsing_promo gives
      // w_activation_bnr_safebrowsing_promo.
      RouterHelper.rootRouter(controller).toSettings(RouterHelper.screenName(controller), "w_activation_${controller.screenName}", true)
    }
  }
}
