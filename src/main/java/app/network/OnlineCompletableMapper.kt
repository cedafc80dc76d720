/*
 * A stateless singleton that turns each online flag into a CompletableSource, so a stream of
 * Boolean values can gate work on connectivity.
 */
package app.network

import com.anchorfree.architecture.data.exception.NoInternetConnectionException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Completes when online; fails with [NoInternetConnectionException] when offline.
 */
internal object OnlineCompletableMapper : Function<Boolean, CompletableSource> {

    /**
     * Each false builds a new exception instance.
     */
    override fun apply(isOnline: Boolean): CompletableSource =
        if (isOnline) Completable.complete() else Completable.error(NoInternetConnectionException())
}
