/*
 * Exposes the provider's feature toggle Flow as an RxJava Observable for code that consumes
 * FeatureToggleStream.
 */
package app.di

import app.config.FeatureToggleProvider
import app.features2.FeatureToggleStream
import app.featuretoggle.FeatureToggle
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asObservable

class FeatureToggleSource(private val source: FeatureToggleProvider) : FeatureToggleStream {

    /**
     * Each Rx subscription collects the flow separately, and errors from the flow arrive as
     * onError.
     */
    override fun featureToggleStream(): Observable<FeatureToggle> =
        @Suppress("UNCHECKED_CAST") (source.featureToggleStream() as kotlinx.coroutines.flow.Flow<FeatureToggle>).asObservable()
}
