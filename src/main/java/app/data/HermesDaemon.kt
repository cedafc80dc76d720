/*
 * Runs two coroutines on the IO dispatcher when started. One passes this daemon to
 * SectionsCollectorLambda. The other watches the current server location and calls
 * restartObservationLoop on the repository each time the location changes.
 */
package app.data

import app.daemon.Daemon
import app.features.ServerLocationRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.collect
import timber.log.Timber

class HermesDaemon constructor(
    internal val hermes: SectionRepository,
    private val currentLocationRepository: ServerLocationRepository
) : Daemon(), CoroutineScope {

    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the other.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()
    override val tag: String = "com.anchorfree.hermes.HermesDaemon"

    override fun start() {
        launch {
            SectionsCollectorLambda(this@HermesDaemon)
        }

        launch {
            // the first emission is the current location; only later changes restart the loop
            currentLocationRepository.currentLocationStream().distinctUntilChanged().skip(1).collect {
                Timber.d("updateConfig")
                (hermes as HermesConfigRepository).restartObservationLoop()
            }
        }
    }
}
