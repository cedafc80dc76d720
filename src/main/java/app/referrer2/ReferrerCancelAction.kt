/*
 * Packs three cancellation actions into one Cancellable, chosen by an integer, with both operands
 * stored untyped and cast only when cancel runs.
 */
package app.referrer2

import android.content.SharedPreferences
import android.net.ConnectivityManager
import app.prefs2.SharedPrefsStorage
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.functions.Cancellable
import android.net.ConnectivityManager.NetworkCallback as NetworkCallbackEmitter

// kind 0 ends the referrer connection, 1 removes a preference listener, otherwise a network callback is unregistered.
class ReferrerCancelAction(
    val kind: Int,
    val first: Any,
    val second: Any
) : Cancellable {
    /**
     * Nothing is checked at construction, so a mismatched kind and operand fail here with
     * ClassCastException; for example, kind 1 with a ConnectivityManager as first fails. Kind 0
     * hands off to endConnection, which reports its own failures to the emitter.
     */
    override fun cancel() {
        when (kind) {
            0 -> InstallReferrerRepository.endConnection(
                first as InstallReferrerRepository,
                second as MaybeEmitter<InstallReferrerData>
            )

            1 -> SharedPrefsStorage.removeListener(
                first as SharedPrefsStorage,
                second as SharedPreferences.OnSharedPreferenceChangeListener
            )

            else -> (first as ConnectivityManager).unregisterNetworkCallback(second as NetworkCallbackEmitter)
        }
    }
}
