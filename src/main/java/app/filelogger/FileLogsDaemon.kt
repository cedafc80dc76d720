/*
 * Plants or uproots the user log tree as the DEBUG_LOGS feature toggle turns on and off. start()
 * subscribes to the toggle stream on the io scheduler and passes on only changes.
 * isLogsTreePlanted makes sure the tree is planted at most once at a time. The subscription is
 * kept in the daemon's compositeDisposable.
 */
package app.filelogger

import app.daemon.Daemon
import app.features2.FeatureToggleStream
import app.rx.Schedulers2
import app.ui.retryForever
import javax.inject.Provider
import timber.log.Timber

internal class FileLogsDaemon(
    private val appSchedulers: Schedulers2,
    private val featureToggleUseCase: FeatureToggleStream,
    private val userLogsTree: Provider<Timber.Tree>
) : Daemon() {

    private var isLogsTreePlanted = false

    override val tag: String = "com.anchorfree.file_logger.FileLogsDaemon"

    override val isEnabled: Boolean = true

    override val isVpnDaemon: Boolean = true

    override fun start() {
        featureToggleUseCase.featureToggleStream()
            .map(DebugLogsAvailability)
            .distinctUntilChanged()
            .doOnNext { debugLogsEnabled ->
                if (debugLogsEnabled && !isLogsTreePlanted) {
                    Timber.plant(userLogsTree.get())
                    isLogsTreePlanted = true
                } else if (!debugLogsEnabled && isLogsTreePlanted) {
                    // Uprooting removes the planted tree only if the Provider returns the same
                    // instance on each get().
                    Timber.uproot(userLogsTree.get())
                    isLogsTreePlanted = false
                }
            }
            .retryForever()
            .subscribeOn(appSchedulers.io())
            .subscribe()
            .let(compositeDisposable::add)
    }
}
