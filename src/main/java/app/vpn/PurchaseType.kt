package app.vpn

/**
 * The store a purchase receipt comes from.
 */
enum class PurchaseType {
    GOOGLE,
    AMAZON
}
