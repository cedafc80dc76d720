package app.update4

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps a dialog flag (update required, update available) on until the update dialog has been
 * shown: onUpdateDialogShown starts with false and turns true on every shown event.
 */
class HideAfterShown(private val onUpdateDialogShown: Observable<Boolean>) :
    Function<Boolean, ObservableSource<out Boolean>> {

    override fun apply(flag: Boolean): ObservableSource<out Boolean> =
        onUpdateDialogShown.map { shown -> flag && !shown }
}
