/*
 * Converts a VirtualLocation and a carrier into a ServerLocation, and exposes the empty and
 * optimal ServerLocation values.
 */
package app.product

import app.vpn.VirtualLocation
import com.anchorfree.architecture.data.ServerLocation

class ServerLocationMapper {

    fun fromVirtualLocation(location: VirtualLocation, carrier: String): ServerLocation {
        // The id is the country code alone when it equals the city, and otherwise the code and
        // city joined by an underscore, so "de" and "berlin" give "de_berlin". An empty title
        // falls back to the country code.
        return ServerLocation(
            (if (location.countryCode == location.city) location.countryCode else "${location.countryCode}_${location.city}"),
            if (location.title.isEmpty()) location.countryCode else location.title,
            category = carrier, isTVOnly = location.isPrivateGroup,
            isEnabled = location.enabled,
            isBlocked = location.blocked
        )
    }

    val EMPTY: ServerLocation
        get() = ServerLocation.empty
    val OPTIMAL: ServerLocation
        get() = ServerLocation.optimal
}
