package app.model

import com.anchorfree.eliteapi.data.UserStatus
import vi.b_2

data class User2(
    @b_2("user_status", alternate = ["userStatus"]) val userStatus: UserStatus,
    @b_2("token") val token: String?,
    @b_2("aura_jwt") val auraJWT: String?,
    @b_2("aura_refresh_jwt") val auraRefreshJWT: String?
) {
    /**
     * Computed on every read, so it follows userStatus; equals, hashCode and copy ignore it.
     */
    val userLogin: String
        get() = userStatus.login

    override fun toString() =
        "User(userStatus=$userStatus, token=$token, auraJWT=$auraJWT, auraRefreshJWT=$auraRefreshJWT)"
}
