/*
 * Immutable user profile fields, all nullable and defaulting to null, serialized by Moshi under
 * the names given in @Json.
 */
package com.anchorfree.architecture.repositories

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter asks Moshi codegen for a dedicated adapter, so Moshi does not fall back to
 * reflection for this class.
 */
@JsonClass(generateAdapter = true)
data class UserDisplay constructor(
    @Json(name = "avatarUri")
    val avatarUri: Uri? = null,
    @Json(name = "authMethodType")
    val authMethodType: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "userId")
    val userId: String? = null,
    @Json(name = "userProjectId")
    val userProjectId: String? = null
) {
    companion object {
        const val PROVIDER_ID_FIREBASE = "firebase"
        const val PROVIDER_ID_PASSWORD = "password"
    }
}
