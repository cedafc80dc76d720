/*
 * A child controller for the settings button: clicks become SettingsClickEvent values, and
 * incoming data only shows or hides a badge. It does not track its own screen view. It borrows
 * notes and screenName from the parent when that parent is a BaseView, and otherwise uses empty
 * strings.
 */
package app.model2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.injection.BaseAvActivity
import app.screen.BaseView
import app.ui.binding.SettingsButtonBinding
import app.ui.smartClicks
import com.bluelinelabs.conductor.ControllerChangeHandler
import io.reactivex.rxjava3.core.Observable
import navargs.NavigationArgs
import settings.SettingsClickEvent
import settings.SettingsViewData

class SettingsViewController : BaseAvActivity<SettingsClickEvent, SettingsViewData, NavigationArgs, SettingsButtonBinding> {

    override val theme: Int? = null

    constructor(bundle: Bundle) : super(bundle)
    constructor(extras: NavigationArgs) : this(extras.toBundle(null))

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup) =
        SettingsButtonBinding.inflate(inflater, container, false)

    override fun SettingsButtonBinding.createEventObservable(): Observable<SettingsClickEvent> {
        return settingsCta.smartClicks(SettingsButtonClickHandler(this@SettingsViewController))
            .map(SettingsClickEventMapper(this@SettingsViewController))
    }

    override fun SettingsButtonBinding.updateWithData(newData: SettingsViewData) {
        settingsBadge.isVisible = newData.showBadge
    }

    /**
     * Also empty when there is no parent at all, because the safe cast then yields null.
     */
    override val notes: String
        get() = (parentController as? BaseView<*, *, *>)?.notes ?: ""

    override val screenName: String
        get() = (parentController as? BaseView<*, *, *>)?.screenName ?: ""

    override val isScreenViewTracked: Boolean
        get() = false

    /**
     * The arguments are ignored, so transaction(fade, fade, "x") behaves exactly like
     * transaction(null, null, TAG).
     */
    override fun transaction(
        pushHandler: ControllerChangeHandler?,
        popHandler: ControllerChangeHandler?,
        tag: String?
    ) = super.transaction(null, null, TAG)

    private companion object {
        const val TAG = "SettingsViewController"
    }
}
