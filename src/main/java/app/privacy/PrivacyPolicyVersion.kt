package app.privacy

/**
 * The version of the privacy policy that the user is asked to accept.
 */
data class PrivacyPolicyVersion(val version: Int)
