/*
 * Gson-mapped user record that pairs a status object with three nullable token strings;
 * user_status is also accepted as userStatus.
 */
package app.model

import com.anchorfree.eliteapi.data.UserStatus
import com.google.gson.annotations.SerializedName

data class User2(
    @SerializedName("user_status", alternate = ["userStatus"]) val userStatus: UserStatus,
    @SerializedName("token") val token: String?,
    @SerializedName("aura_jwt") val auraJWT: String?,
    @SerializedName("aura_refresh_jwt") val auraRefreshJWT: String?
) {
    /**
     * Recomputed on each access from userStatus, so it always reflects that object's current
     * login.
     */
    val userLogin: String
        get() = userStatus.login

    override fun toString() =
        "User(userStatus=$userStatus, token=$token, auraJWT=$auraJWT, auraRefreshJWT=$auraRefreshJWT)"
}
