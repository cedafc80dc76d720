/*
 * For true, emits the result of a fresh native version check from the enforcer. For false, emits
 * false at once without querying the update manager.
 */
package app.update4

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class UpdateAvailabilityMapper(
    private val enforcer: UpdateVersionEnforcer
) : Function<Boolean, ObservableSource<out Boolean>> {

    override fun apply(updateShown: Boolean): ObservableSource<out Boolean> {
        return if (updateShown) {
            enforcer.newAppVersionObservable()
        } else {
            Observable.just(updateShown)
        }
    }
}
