package app.vpn

/**
 * Outcome of asking the backend to send the email verification message.
 */
enum class EmailVerificationStatus {
    ACCEPTED,
    INVALID_EMAIL,
    ALREADY_VERIFIED,
    TOO_MANY_REQUESTS
}
