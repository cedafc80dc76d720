/*
 * Holds one virtual location's title, country code, server count, nullable city and three boolean
 * flags.
 */
package app.vpn

data class VirtualLocation(val title: String,
                           val countryCode: String,
                           val serversCount: Int,
                           val city: String?,
                           val isPrivateGroup: Boolean,
                           val enabled: Boolean,
                           val blocked: Boolean)
