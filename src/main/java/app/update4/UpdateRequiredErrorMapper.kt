/*
 * Keeps only UpdateRequiredException as an error. Any other failure is logged and turned into
 * completion, so the required check fails only when an update is required.
 */
package app.update4

import timber.log.Timber
import com.anchorfree.versionenforcer.UpdateRequiredException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

object UpdateRequiredErrorMapper : Function<Throwable, CompletableSource> {
    override fun apply(e: Throwable): CompletableSource {
        return if (e !is UpdateRequiredException) {
            Timber.e("Unknown check update required exception: $e")
            Completable.complete()
        } else {
            Completable.error(e)
        }
    }
}
