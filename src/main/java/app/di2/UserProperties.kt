/*
 * Pairs the user-type string with the account User, combined in TrackingManager.
 */
package app.di2

import com.anchorfree.kraken.client.User

data class UserProperties(
    val userTypeString: String,
    val user: User
)
