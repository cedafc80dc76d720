/*
 * Carries an OAuth provider token with an optional secret and optional user display info.
 */
package app.features

import com.anchorfree.architecture.repositories.UserDisplay

data class OAuthProviderCredential(
    val provider: OAuthType,
    val token: String,
    val secret: String?,
    val userDisplay: UserDisplay?
)
