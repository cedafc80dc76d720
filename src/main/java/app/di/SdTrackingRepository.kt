/*
 * Adapts the provider's Flow of CdmsSource values into an RxJava Observable for the tracking
 * layer.
 */
package app.di

import app.config.SdSourceProvider
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asObservable
import tracking.source.CdmsSource
import tracking.source.SdTrackingSource

/**
 * The interface is named by its full package because this class has the same simple name.
 */
class SdTrackingRepository(private val source: SdSourceProvider) : tracking.source.SdTrackingRepository {
    override fun sdSourceStream(): Observable<CdmsSource> {
        @Suppress("UNCHECKED_CAST") return (source.sdSourceStream() as kotlinx.coroutines.flow.Flow<CdmsSource>).asObservable()
    }
}
