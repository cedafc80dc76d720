/*
 * Shows an About screen with a version label and a list of menu items built by ProfileMenuFactory.
 * Items push their click events into a shared relay, and terms-of-service and privacy-policy
 * clicks are picked out of it by type and handed to their consumers, which record the event and
 * open a web page. The subscriptions are made in afterViewCreated, before the list is submitted.
 */
package about

import adapter.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.profile.PrivacyPolicyUiEventClick
import app.profile.TermsOfServiceUiEventClick
import app.profilemenu.ProfileMenuFactory
import app.rx.subscribeManaged
import app.ui.binding.AboutScreenBinding
import app.ui.enableBackButton
import app.ui.getStatusBarHeight
import app.ui.setPaddingRelativeCompat
import com.anchorfree.ultraav.R
import com.jakewharton.rxrelay3.Relay
import com.jakewharton.rxrelay3.PublishRelay
import ui.fragment.BindingFragment

class AboutController(bundle: Bundle) : BindingFragment<AboutScreenBinding>(bundle) {
    constructor(extras: AboutExtras) : this(extras.toBundle(null))

    override val screenName: String = "scn_about"
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ) = AboutScreenBinding.inflate(inflater, container, false)

    /**
     * PublishRelay keeps no past values, so events emitted before the subscriptions below exist
     * are dropped.
     */
    private val uiEventsRelay: Relay<Any> = PublishRelay.create()
    private val itemsFactory: ProfileMenuFactory = ProfileMenuFactory(screenName, uiEventsRelay)
    private val profileAdapter = ItemAdapter(itemsFactory)

    override fun AboutScreenBinding.afterViewCreated() {

        uiEventsRelay.ofType(TermsOfServiceUiEventClick::class.java)
            .doOnNext(TermsOfServiceConsumer(this@AboutController))
            .subscribeManaged(this@AboutController)
        uiEventsRelay.ofType(PrivacyPolicyUiEventClick::class.java)
            .doOnNext(PrivacyPolicyConsumer(this@AboutController))
            .subscribeManaged(this@AboutController)

        with(binding) {
            aboutToolbar.enableBackButton()

            // Formatted the same way as in AboutVersionLongClickListener, which appends to this
            // text.
            aboutVersion.text = binding.root.resources.getString(R.string.about_version, "99.99.1")
            aboutVersion.setOnLongClickListener(AboutVersionLongClickListener(binding))

            aboutItems.layoutManager = LinearLayoutManager(aboutItems.context)
            aboutItems.adapter = profileAdapter
            // requireNotNull throws if resources is null.
            profileAdapter.submitList(itemsFactory.createAboutItems(requireNotNull(resources)))
            // Top padding equal to the status bar height keeps the toolbar below it.
            aboutToolbar.setPaddingRelativeCompat(
                start = 0,
                top = binding.root.resources.getStatusBarHeight(),
                end = 0,
                bottom = 0
            )
            aboutToolbar.enableBackButton()
        }
    }
}
