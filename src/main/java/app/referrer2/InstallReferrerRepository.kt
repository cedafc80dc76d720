/*
 * Fetches install referrer data by opening a client connection inside Maybe.create, where
 * ReferrerStateListener emits either the data or an error. Errors of the retryable kind
 * resubscribe, which opens a new connection. Any error left over is logged and turned into empty
 * completion, so subscribers only ever see success or empty.
 */
package app.referrer2

import app.rx.Schedulers2
import com.anchorfree.installreferrerrepository.InstallReferrerClientRepository
import com.android.installreferrer.api.InstallReferrerClient
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter

class InstallReferrerRepository(
    internal val installReferrerClient: InstallReferrerClient,
    private val appSchedulers: Schedulers2
) : InstallReferrerDataSource {

    override fun requestInstallReferrerData(): Maybe<InstallReferrerData> {
        // Operator order matters: retry sits above onErrorComplete, so it sees errors before they
        // are swallowed; each retry subscribes again on the background scheduler.
        return Maybe.create<InstallReferrerData> {
            startConnection(this, it)
        }
            .subscribeOn(appSchedulers.background())
            .retry(RetryReferrerPredicate)
            .doOnError(ReferrerErrorLogger)
            .onErrorComplete()
    }

    companion object {
        private fun startConnection(
            irr: InstallReferrerRepository,
            emitter: MaybeEmitter<InstallReferrerData>
        ) {
            // This is registered before connecting, so the connection is ended when the emitter
            // terminates or the subscriber disposes.
            emitter.setCancellable { endConnection(irr, emitter) }

            irr.installReferrerClient.startConnection(
                ReferrerStateListener(irr, emitter)
            )
        }

        fun endConnection(
            irr: InstallReferrerRepository,
            emitter: MaybeEmitter<InstallReferrerData>
        ) {
            runCatching {
                irr.installReferrerClient.endConnection()
            }.onFailure {
                emitter.onError(InstallReferrerClientRepository.EndConnectionException(it))
            }
        }
    }
}
