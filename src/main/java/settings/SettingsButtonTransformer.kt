/*
 * Produces one SettingsButtonUiData for each value of the ignored threats stream, built by passing
 * that value to its constructor.
 */
package settings

import app.activity.BaseViewModel
import app.debugflags.IgnoredThreatsSource
import io.reactivex.rxjava3.core.Observable

class SettingsButtonTransformer(
    private val ignoredThreatsUseCase: IgnoredThreatsSource
) : BaseViewModel<SettingsButtonShowForUiData, SettingsButtonUiData>(null) {

    override fun transform(upstream: Observable<SettingsButtonShowForUiData>): Observable<SettingsButtonUiData> {
        return ignoredThreatsUseCase.hasIgnoredThreatsStream()
            .map(::SettingsButtonUiData)
    }
}
