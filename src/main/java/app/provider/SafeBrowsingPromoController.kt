/*
 * Shows a dismissible safe browsing promo screen with a close button and a call-to-action button.
 * Each button logs a click event, navigates and then syncs the safe browsing setting. Close pops
 * this screen from the root router, while the call to action opens settings.
 */
package app.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.events.EventBuilders
import app.model2.toSettings
import navargs.NavigationArgs
import app.prefs.SafeBrowsingSettings
import app.screen.getRootRouter
import app.ui.binding.SafeBrowsingPromoBinding
import app.ui.setSmartClickListener
import ui.fragment.BindingFragment

class SafeBrowsingPromoController(bundle: Bundle) : BindingFragment<SafeBrowsingPromoBinding>(bundle) {

  constructor(extras: NavigationArgs) : this(extras.toBundle(null))

  override val screenName: String = "scn_safebrowsing_promo"

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup): SafeBrowsingPromoBinding {
    return SafeBrowsingPromoBinding.inflate(inflater, container, false)
  }

  override val dismissible: Boolean = true

  /**
   * Must be set before either button is clicked, because both click handlers call it.
   */
  internal lateinit var safeBrowsingSettings: SafeBrowsingSettings

  override fun SafeBrowsingPromoBinding.afterViewCreated() {
    safeBrowsingPromoCloseBtn.setSmartClickListener {
      ucr.trackEvent(EventBuilders.buildUiClickEventWithDefaults(screenName, "btn_close"))
      // Pops this controller itself, not whatever happens to sit on top of the root router's
      // backstack.
      this@SafeBrowsingPromoController.getRootRouter().popController(this@SafeBrowsingPromoController)
      safeBrowsingSettings.syncSafeBrowsing()
    }
    safeBrowsingPromoCta.setSmartClickListener {
      ucr.trackEvent(EventBuilders.buildUiClickEventWithDefaults(screenName, "btn_ok"))
      // Opens settings with "btn_ok" as the source label, the same label the click event carries.
      this@SafeBrowsingPromoController.getRootRouter().toSettings(screenName, "btn_ok", true)
      safeBrowsingSettings.syncSafeBrowsing()
    }
  }
}
