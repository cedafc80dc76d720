/*
 * Starts daemons for each process: the enabled ones in the main process and the VPN-flagged ones
 * in the VPN process. Each daemon goes through Daemon.startDaemon in list order.
 */
package app.daemon

import app.process.ProcessHelper
import javax.inject.Provider
import timber.log.Timber

class DaemonInitializer(
        private val processInfo: ProcessHelper,
        private val daemons: Provider<List<Daemon>>
) {

    fun startAll() {
        processInfo.runForMainProcess {
            val mainDaemons = daemons.get()
                    .filter { it.isEnabled }
            Timber.Forest.i(
                    "starting daemons in main process: ${daemonNames(mainDaemons)}"
            )

            for (daemon in mainDaemons) {
                try {
                    Daemon.startDaemon(daemon)
                } catch (ex: Exception) {
                    Timber.Forest.e(ex, "Error in  ${daemon.tag}")
                    throw ex
                }
            }
        }

        processInfo.runForVpnProcess {
            val vpnDaemons = daemons.get()
                    .filter { it.isVpnDaemon }
            Timber.Forest.i(
                    "starting daemons in vpn process: ${daemonNames(vpnDaemons)}"
            )

            for (daemon in vpnDaemons) {
                Daemon.startDaemon(daemon)
            }
        }

        Timber.Forest.i("All daemons are initialized and started")
    }


    private fun daemonNames(list: List<Daemon>) = list.map {
        // Keeps the text after the last dot, or the whole tag if it has none; for example, a.b.Foo
        // gives Foo.
        it.tag.substringAfterLast(".", it.tag)
    }.sorted()
}
