package app.exception

/**
 * The user left the purchase flow without buying.
 */
object PurchaseCanceledException : RuntimeException("purchase canceled by the user")
