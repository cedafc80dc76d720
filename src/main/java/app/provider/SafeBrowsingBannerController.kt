/*
 * Shows the safe browsing banner. The close button and the banner itself each emit a UI event, and
 * both streams are merged into one. A banner click is mapped to a clicked event and then handed to
 * the authorization consumer, which reads authDirector. The banner's visibility follows the active
 * flag of each new data item. Transactions built here fade in the incoming screen.
 */
package app.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.injection.BaseAvActivity
import navargs.NavigationArgs
import app.profilemenu.AuthorizationGate
import app.safebrowsing4.PromoEvent
import app.safebrowsing4.SafeBrowsingBannerUiData
import app.ui.binding.SafeBrowsingBannerBinding
import app.ui.smartClicks
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import io.reactivex.rxjava3.core.Observable

class SafeBrowsingBannerController(bundle: Bundle) : BaseAvActivity<PromoEvent, SafeBrowsingBannerUiData, NavigationArgs, SafeBrowsingBannerBinding>(bundle) {

  constructor(extras: NavigationArgs) : this(extras.toBundle(null))

  override val screenName: String = "bnr_safebrowsing_promo"
  override fun shouldFitSystemWindows(): Boolean = false

  /**
   * Must be assigned before the first banner click reaches the authorization consumer, because
   * reading it unset throws UninitializedPropertyAccessException.
   */
  internal lateinit var authDirector: AuthorizationGate

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup): SafeBrowsingBannerBinding {
    return SafeBrowsingBannerBinding.inflate(inflater, container, false)
  }

  override fun SafeBrowsingBannerBinding.createEventObservable(): Observable<PromoEvent> {
    // doAfterNext runs the authorization check only after the clicked event has gone downstream,
    // so the event is emitted whatever the gate then does.
    return Observable.merge(
        safeBrowsingBannerCloseBtn.smartClicks().map(CloseClickMapper(this@SafeBrowsingBannerController)),
        safeBrowsingBannerRoot
            .smartClicks()
            .map(OkClickMapper(this@SafeBrowsingBannerController))
            .doAfterNext(AuthorizationConsumer(this@SafeBrowsingBannerController))
    )
  }

  override fun SafeBrowsingBannerBinding.updateWithData(newData: SafeBrowsingBannerUiData) {
    with(safeBrowsingBannerRoot) {
      // The banner is re-enabled on every update, and when it is inactive GONE hides it so it
      // takes no layout space.
      isEnabled = true
      visibility = if (newData.isSafeBrowsingBannerActive) View.VISIBLE else View.GONE
    }
  }

  // Always uses its own change handler in place of the given second one
  override fun transaction(from: ControllerChangeHandler?, to: ControllerChangeHandler?, tag: String?): RouterTransaction {
    // The first handler and the tag pass through unchanged.
    return super.transaction(from, FadeChangeHandler(), tag)
  }
}
