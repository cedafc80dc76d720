/*
 * Shows the settings list and turns row interactions into navigation, authorization and tracking
 * events. Each data update rebuilds the rows through the injected item factory, submits them to
 * the lazily created adapter and emits a screen-viewed event. createEventObservable splits the
 * factory's relay by event type, runs one side-effect consumer per type, and merges the results
 * with a local relay of screen events. The injected factory and authorization gate must be set
 * before the adapter or any consumer reads them.
 */
package app.model2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection.BaseAvActivity
import app.profilemenu.AuthorizationGate
import app.safebrowsing.permissions.showSafeBrowsingPermissionsScreen
import app.safebrowsing3.AppAppearanceClickedEvent
import app.safebrowsing3.EmptyTrackableEvent
import app.safebrowsing3.IgnoredThreatsClickedEvent
import app.safebrowsing3.SafeBrowsingItemClickedEvent
import app.safebrowsing3.SettingToggledEvent
import app.safebrowsing3.SettingsScreenViewedEvent
import app.safebrowsing3.SettingsState
import app.safebrowsing3.TrackableEvent
import app.ui.binding.SettingsScreenBinding
import app.ui.enableBackButton
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import navargs.NavigationArgs

class SettingsScreenController : BaseAvActivity<TrackableEvent, SettingsState, NavigationArgs, SettingsScreenBinding> {

    override val screenName: String = TAG

    /**
     * PublishRelay delivers only to current subscribers, so events accepted here before the merged
     * observable is subscribed are dropped.
     */
    private val settingsUiEventRelay: Relay<TrackableEvent> = PublishRelay.create()

    @Inject
    lateinit var settingsItemFactory: SettingsItemFactory

    @Inject
    internal lateinit var authDirector: AuthorizationGate

    /**
     * Built on first access, and the provider reads settingsItemFactory at that point, so
     * injection must already have happened.
     */
    private val settingsAdapter by lazy(SettingsAdapterProvider(this))

    constructor(bundle: Bundle) : super(bundle)
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup) =
        SettingsScreenBinding.inflate(inflater, container, false)

    override fun SettingsScreenBinding.afterViewCreated() {
        toolbar.enableBackButton()
        rvMenuItems.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = settingsAdapter
            // Disable item change animations
            itemAnimator = null
        }
    }

    /**
     * Each per-type branch runs its consumer in doAfterNext and then discards the items with
     * ignoreElements, so only completion or errors reach the merge. The relay is subscribed five
     * times, and click items reach the output only through the final ofType(TrackableEvent)
     * branch.
     */
    override fun SettingsScreenBinding.createEventObservable(): Observable<TrackableEvent> {

        val ignoredThreatsEvents = settingsItemFactory.eventRelay
            .ofType(IgnoredThreatsClickedEvent::class.java)
            .doAfterNext(IgnoredThreatsConsumer(this@SettingsScreenController))
            .ignoreElements()

        val preAuthToggleEvents = settingsItemFactory.eventRelay
            .ofType(SafeBrowsingItemClickedEvent::class.java)
            .doAfterNext(PreAuthEventConsumer(this@SettingsScreenController))
            .ignoreElements()

        val turnOnOffToggleEvents = settingsItemFactory.eventRelay
            .ofType(SettingToggledEvent::class.java)
            .doAfterNext(ToggleEventConsumer(this@SettingsScreenController))
            .ignoreElements()

        val appAppearance = settingsItemFactory.eventRelay
            .ofType(AppAppearanceClickedEvent::class.java)
            .doAfterNext(AppAppearanceConsumer(this@SettingsScreenController))
            .ignoreElements()

        return settingsUiEventRelay
            .mergeWith(ignoredThreatsEvents)
            .mergeWith(preAuthToggleEvents)
            .mergeWith(turnOnOffToggleEvents)
            .mergeWith(appAppearance)
            .mergeWith(settingsItemFactory.eventRelay.ofType(TrackableEvent::class.java))
    }

    override fun SettingsScreenBinding.updateWithData(newData: SettingsState) {

        val items = settingsItemFactory.createSettingItems(newData)
        settingsAdapter.submitList(items)

        // Only rows that implement FeatureAware contribute ids, and duplicate ids collapse into
        // one entry of the set.
        settingsUiEventRelay.accept(
            SettingsScreenViewedEvent(
                items.filterIsInstance<FeatureAware>().map { it.featureId }.toSet()
            )
        )

        // On every update with this flag set, the empty event is sent and then the permissions
        // screen is shown again.
        if (newData.showSafeBrowsingPermissionScreen) {
            settingsUiEventRelay.accept(EmptyTrackableEvent.INSTANCE)
            router.showSafeBrowsingPermissionsScreen(
                screenName
            )
        }
    }

    companion object {

        /**
         * Serves as this screen's name, which consumers also pass on as the launcher tag when they
         * navigate.
         */
        const val TAG = "scn_settings"
    }
}
