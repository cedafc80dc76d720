/*
 * Records the shown time in the enforcer for each dialog-shown event.
 */
package app.update4

import io.reactivex.rxjava3.functions.Consumer

class UpdateShownMarker(private val appUpdateStream: AppUpdateStreamProvider) : Consumer<Unit> {
    override fun accept(t: Unit)  {
        appUpdateStream.versionEnforcer.markUpdateShown()
    }
}
