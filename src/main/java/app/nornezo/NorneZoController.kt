/*
 * Drives the screen listing whitelisted sites by building its views, merging user and internal
 * events into one stream for the base class, and rendering each NorneZoUiData. Events come from
 * three sources: this controller's own relay, touch changes on the switch, and item events on the
 * factory's eventRelay. Rendering takes one of three paths: it closes the screen, opens the
 * permissions screen, or fills the list and syncs the switch.
 */
package app.nornezo

import adapter.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection.BaseAvActivity
import navargs.NavigationArgs
import app.safebrowsing.permissions.showSafeBrowsingPermissionsScreen
import app.safebrowsing6.PermissionsRequestEvent
import app.safebrowsing6.WhitelistItemRemoveUiEvent
import app.safebrowsing6.NorneZoEvent
import app.safebrowsing6.NorneZoUiData
import app.safebrowsing6.NorneZoScreenOpened
import app.savedstate2.EmptyCallback
import app.savedstate2.savedState
import app.ui.binding.NorneZoBinding
import app.ui.disableItemChangeAnimations
import app.ui.enableBackButton
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

internal class NorneZoController(bundle: Bundle) :
    BaseAvActivity<NorneZoEvent, NorneZoUiData, NavigationArgs, NorneZoBinding>(bundle) {

    override val screenName: String = "scn_safebrowsing"

    /**
     * Set when the permissions screen is opened, so the next list render keeps the switch as the
     * user left it instead of resetting it from data; that render clears it.
     */
    private var permissionsScreenShown: Boolean = false

    private val itemAdapter: ItemAdapter by lazy {
        ItemAdapter(itemFactory)
    }

    /**
     * Guards NorneZoScreenOpened so it is sent only on a render that finds this flag false, and
     * then the flag is set.
     */
    private var isUiViewSent: Boolean by savedState(false, EmptyCallback)

    /**
     * Receives events pushed from updateWithData; it is the base of the merged stream, so those
     * events reach the base class like user events.
     */
    private val uiEventRelay: Relay<NorneZoEvent> = PublishRelay.create()

    @Inject
    lateinit var itemFactory: WhitelistItemFactory

    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): NorneZoBinding {
        return NorneZoBinding.inflate(inflater, container, false)
    }

    override fun NorneZoBinding.afterViewCreated() {
        norneZoToolbar.enableBackButton()
        norneZoList.apply {
            adapter = itemAdapter
            disableItemChangeAnimations()
        }
    }

    override fun NorneZoBinding.createEventObservable(): Observable<NorneZoEvent> {
        // skipInitialValue drops the value emitted on subscribe, and the isPressed filter keeps
        // only touch changes, so setChecked calls in updateWithData do not come back as events.
        val switchEvents = norneZoSwitch.checkedChanges().skipInitialValue()
            .filter { norneZoSwitch.isPressed }
            .map(AppLaunchUiData(this@NorneZoController))
        // Shows the removal message after each removal event passes; ignoreElements then keeps
        // this branch's items out of the merged stream, so it only adds the side effect.
        val trustedWebsiteRemovedEvents = itemFactory.eventRelay
            .ofType(WhitelistItemRemoveUiEvent::class.java)
            .doAfterNext(SiteRemovedConsumer(this@NorneZoController, this))
            .ignoreElements()
        return uiEventRelay
            .mergeWith(switchEvents)
            .mergeWith(itemFactory.eventRelay.ofType(NorneZoEvent::class.java))
            .mergeWith(trustedWebsiteRemovedEvents)
    }

    override fun NorneZoBinding.updateWithData(newData: NorneZoUiData) {
        when {
            // An inactive feature closes the screen and takes priority over the other two
            // branches.
            !newData.isSafeBrowsingFeatureActive -> {
                router.popController(this@NorneZoController)
            }
            newData.showSafeBrowsingPermissionScreen -> {
                permissionsScreenShown = true

                router.showSafeBrowsingPermissionsScreen(screenName)

                // Feeds PermissionsRequestEvent into the merged event stream after the permissions
                // screen is opened.
                uiEventRelay.accept(PermissionsRequestEvent)
            }
            else -> {
                val whitelistSize: Int = newData.whitelist.size
                if (!isUiViewSent) {
                    isUiViewSent = true
                    uiEventRelay.accept(
                        NorneZoScreenOpened(extras.sourcePlacement, extras.sourceAction, screenName, whitelistSize)
                    )
                }

                val items = itemFactory.createItems(newData.whitelist)
                itemAdapter.submitList(items) {
                }
                // Just after the permissions screen was shown, the switch keeps its current state
                // for one render; later renders set it from isSafeBrowsingEnabled.
                if (permissionsScreenShown) {
                    permissionsScreenShown = false
                } else {
                    norneZoSwitch.setChecked(newData.isSafeBrowsingEnabled)
                }
                // Enabled only on the list branch, after the data has been applied.
                norneZoSwitch.isEnabled = true
            }
        }
    }
}
