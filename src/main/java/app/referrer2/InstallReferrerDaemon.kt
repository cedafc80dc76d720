/*
 * Starts the referrer tracking stream when the daemon starts, and keeps its subscription in the
 * daemon's compositeDisposable.
 */
package app.referrer2

import app.daemon.Daemon

class InstallReferrerDaemon(
    private val useCase: InstallReferrerTracker
): Daemon() {

    override val tag: String = "InstallReferrerDaemon"

    override fun start() {
        useCase.trackInstallReferrerData().subscribe().let(compositeDisposable::add)
    }
}
