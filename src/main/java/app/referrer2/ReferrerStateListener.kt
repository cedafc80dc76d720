/*
 * Turns the client callbacks into one outcome on the emitter. An OK setup reads the referrer
 * response and emits its three fields. A disconnect or SERVICE_DISCONNECTED raises
 * MustRetryException, so the repository tries again. Any other code raises IllegalStateException,
 * which ends the attempt.
 */
package app.referrer2

import com.anchorfree.installreferrerrepository.InstallReferrerClientRepository
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import io.reactivex.rxjava3.core.MaybeEmitter

class ReferrerStateListener(
    val repository: InstallReferrerRepository,
    val emitter: MaybeEmitter<InstallReferrerData>
) : InstallReferrerStateListener {
    /**
     * This error is retryable, and the repository's retry resubscribes, which starts a fresh
     * connection.
     */
    override fun onInstallReferrerServiceDisconnected() {
        emitter.onError(InstallReferrerClientRepository.MustRetryException("onInstallReferrerServiceDisconnected"))
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        runCatching {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // If reading installReferrer throws, onFailure below catches it and reports it
                    // as a retryable error.
                    repository.installReferrerClient.installReferrer.let { response ->
                        emitter.onSuccess(
                            InstallReferrerData(
                                response.installReferrer,
                                response.referrerClickTimestampSeconds,
                                response.installBeginTimestampSeconds
                            )
                        )
                    }
                }

                // This is not retried: IllegalStateException fails RetryReferrerPredicate, so the
                // repository logs it and completes empty.
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                    emitter.onError(IllegalStateException("feature not supported"))

                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                    emitter.onError(IllegalStateException("service not available"))

                // Unlike the codes above, this one is retried. A code not listed here ends the
                // attempt with no retry.
                InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED ->
                    emitter.onError(
                        InstallReferrerClientRepository.MustRetryException(
                            "SERVICE_DISCONNECTED"
                        )
                    )

                InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR ->
                    emitter.onError(IllegalStateException("developer error"))

                else ->
                    emitter.onError(IllegalStateException("unexpected response code $responseCode"))
            }
        }.onFailure {
            // Any exception thrown inside the branches becomes a retryable error that carries the
            // same message as a service disconnect.
            emitter.onError(InstallReferrerClientRepository.MustRetryException("onInstallReferrerServiceDisconnected"))
        }
    }
}
