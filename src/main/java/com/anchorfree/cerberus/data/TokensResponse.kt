/*
 * Holds an access and refresh token pair read from JSON through Moshi field names. auraUser
 * decodes the access-token JWT on each read to build an AuraUser from its claims. validateTokens
 * checks both tokens against a supplied time and throws InvalidToken on the first problem it
 * finds.
 */
package com.anchorfree.cerberus.data

import timber.log.Timber
import com.anchorfree.architecture.data.AuraUser
import com.anchorfree.architecture.data.InvalidToken
import com.auth0.android.jwt.JWT
import com.squareup.moshi.Json
import java.util.Date

internal data class TokensResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
) {
    /**
     * Recomputed on every read. A missing email claim gives an empty string, and missing
     * entitlements give an unverified user with no features.
     */
    val auraUser: AuraUser
        get() {
            val accessTokenJwt = JWT(accessToken)
            val entitlements = accessTokenJwt.claims[ENTITLEMENTS_FIELD]
                ?.asObject(Entitlements::class.java)

            val email = accessTokenJwt.claims[EMAIL_FIELD]?.asString() ?: ""

            Timber.v("jwt email field: " + email)
            Timber.v("jwt entitlements: " + entitlements)

            return AuraUser(
                email = email,
                isVerified = entitlements?.isVerified() ?: false,
                isAllowed = true,
                refreshToken = refreshToken,
                accessToken = accessToken,
                features = entitlements?.features?.toDomain() ?: emptySet(),
            )
        }

    /**
     * Checks run in a fixed order: access expiry, then access subject, then refresh expiry. The
     * first failure decides the message.
     */
    @Throws(InvalidToken::class)
    internal fun validateTokens(currentTime: Date) {
        val accessTokenJwt = JWT(accessToken)
        val refreshTokenJwt = JWT(refreshToken)

        if (currentTime.after(accessTokenJwt.expiresAt)) {
            throw InvalidToken("Access token is expired")
        }
        if (accessTokenJwt.subject.isNullOrEmpty()) {
            throw InvalidToken("Access token does not have subject")
        }

        if (currentTime.after(refreshTokenJwt.expiresAt)) {
            throw InvalidToken("Refresh token is expired")
        }
    }

    private companion object {
        internal const val ENTITLEMENTS_FIELD = "aurasvc:entitlements"

        internal const val EMAIL_FIELD = "alias"
    }
}
