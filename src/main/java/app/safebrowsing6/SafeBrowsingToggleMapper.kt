/*
 * Saves the toggled setting, then emits one boolean saying whether the permission screen should be
 * shown.
 */
package app.safebrowsing6

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class SafeBrowsingToggleMapper(
    private val transformer: NorneZoViewModel,
) :
    Function<SafeBrowsingToggledUiEvent, ObservableSource<Boolean>> {

    override fun apply(toggleEvent: SafeBrowsingToggledUiEvent): ObservableSource<Boolean> {
        // andThen runs the check only after the save completes, and a failed save emits an error
        // instead.
        return transformer.safeBrowsingSettingsStorage.setSafeBrowsingEnabled(toggleEvent.isSafeBrowsingEnabled)
            .andThen(
                Observable.fromCallable {
                    // Enabling with missing permissions gives true. Disabling always gives false.
                    if (toggleEvent.isSafeBrowsingEnabled) {
                        transformer.safeBrowsingPermissionsUseCase.permissionsNotGranted()
                    } else {
                        false
                    }
                }
            )
    }
}
