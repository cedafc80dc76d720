/*
 * Runs one of several unrelated side effects chosen by an integer kind. Each kind casts the stored
 * target, and for some kinds the emitted value, to the type that kind expects.
 */
package app.permissions

import timber.log.Timber
import app.auth2.UserRepository
import app.filelogger.FileLogsDaemon
import app.hermes.HermesProductRepository
import app.inject2.SiteBlockedScreen
import id.LocationPreferencesRepository
import id.UserLocationUpdateDaemon
import io.reactivex.rxjava3.functions.Consumer
import java.net.URL

class ActionConsumer(val target: Any, val kind: Int) : Consumer<Any> {
    
    override fun accept(t: Any) {
        // A target or value of the wrong type for its kind throws ClassCastException. Any kind
        // other than 0 to 5 falls through to the location update branch.
        when (kind) {
            // PendingIntent.send throws CanceledException if the intent was cancelled.
            0 -> (target as PendingIntentEvent).intent.send()
            1 -> UserRepository.clearUser(target as UserRepository, t as Boolean)
            2 -> {
                val daemon = target as FileLogsDaemon
                if (t as Boolean) {
                    Timber.Forest.plant(FileLogsDaemon.getUserLogsTree(daemon).get())
                    daemon.started = true
                } else {
                    // This check prevents uprooting a log tree that was never planted.
                    if (daemon.started) {
                        Timber.Forest.uproot(FileLogsDaemon.getUserLogsTree(daemon).get())
                    }
                }
            }
            3 -> {
                (t as Number).toLong()
                Timber.Forest.d("emit new update product event")
                HermesProductRepository.getUpdateProductsEvents(target as HermesProductRepository).accept(Unit)
            }
            4 -> Timber.Forest.d("url ${target as URL} is in whitelist = $t")
            5 -> (target as SiteBlockedScreen).avActivity.finish()
            else -> (UserLocationUpdateDaemon.getLocationRepository(target as UserLocationUpdateDaemon) as LocationPreferencesRepository).updateLocationData()
        }
    }
}
