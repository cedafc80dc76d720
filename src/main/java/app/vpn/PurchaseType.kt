package app.vpn

/**
 * The store a purchase was made in, which decides the receipt sent to the backend.
 */
enum class PurchaseType {
    GOOGLE,
    AMAZON,
}
