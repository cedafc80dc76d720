/*
 * Adapts ServerLocationRepository to CurrentLocationSource by forwarding getCurrentLocation
 * directly, with no conversion or caching.
 */
package app.sources

import app.features.ServerLocationRepository
import app.settings.CurrentLocationSource
import com.anchorfree.architecture.data.ServerLocation

internal class ServerLocationAdapter(private val source: ServerLocationRepository) : CurrentLocationSource {
    override fun getCurrentLocation(): ServerLocation =
        source.getCurrentLocation()
}
