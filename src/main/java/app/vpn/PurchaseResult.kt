/*
 * Pairs a purchase's resulting User with whether it was already processed.
 */
package app.vpn

import com.anchorfree.kraken.client.User

data class PurchaseResult(
        val user: User,
        val alreadyProcessed: Boolean)
