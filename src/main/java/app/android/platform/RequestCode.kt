package app.android.platform

/**
 * Request codes of the activities the app starts for a result; each enum's code is its own.
 */
enum class RequestCode(val code: Int) {
    /** The system account picker of the sign-up screen's email field. */
    CHOOSE_ACCOUNT(1001)
}
