/*
 * Wraps a user's status and auth tokens, answering identity and subscription questions by
 * delegating to the status. The tokens default to an empty set and are @Transient, so the JSON
 * form carries only user_status.
 */
package com.anchorfree.kraken.client

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.vpn.AuthToken
import app.vpn.PackageId

@JsonClass(generateAdapter = true)
data class User(
        @Json(name = "user_status") val userStatus: UserStatus = UserStatus(),
        @Json(name = "token") @Transient val tokens: Set<AuthToken> = setOf()
) {

    fun getId() = userStatus.id
    fun getUserLogin() = userStatus.login
    fun isAnonymous() = userStatus.isAnonymous
    fun isElite() = userStatus.hasActiveEliteSubscription()
    // Bit 0x20 of the status flags marks a trial account.
    fun isTrial() = (userStatus.flags and 0x20) != 0
    /**
     * isReferral is true when the status holds a package detail for REFEREE; the token set is left
     * out of the text.
     */
    override fun toString(): String {
        return "User(id=${getId()}, isElite=${isElite()}, isTrial=${isTrial()}, isReferral=${userStatus.findPackageDetail(PackageId.REFEREE) != null}, login=${getUserLogin()}, isAnonymous=${userStatus.isAnonymous}, userStatus=$userStatus)"
    }

    /** The same user with another status; the tokens stay. */
    fun withUserStatus(userStatus: UserStatus): User = copy(userStatus = userStatus)
}
