/*
 * Serves the main and fallback endpoints from an EndpointSource as Rx Singles, with each getter
 * wrapping one source call in rxSingleFixed.
 */
package app.di

import app.config.EndpointSource
import app.ui.rxSingleFixed
import gpr.tracking.GprEndpointRepository
import io.reactivex.rxjava3.core.Single

class GprEndpointDataSource(private val source: EndpointSource) :
    GprEndpointRepository{

    override fun getMainEndpoint(): Single<String> =
        rxSingleFixed { source.getMainEndpoint() }

    override fun getFallbackEndpoints(): Single<List<String>> =
        rxSingleFixed { source.getFallbackEndpoints() }
}
