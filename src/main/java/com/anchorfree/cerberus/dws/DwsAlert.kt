/*
 * Moshi model of an alert that pairs an id with a payload holding breach information and the name
 * of its source, and code-generated adapters map each snake_case JSON key to a camelCase property.
 * Non-null properties must be present and non-null in the JSON, while nullable ones may be null or
 * absent. The breach date is read through the DwsApiDateTime qualifier instead of a plain
 * LocalDateTime adapter.
 */
package com.anchorfree.cerberus.dws

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DwsAlert(
    @Json(name = "id") val id: String,
    @Json(name = "payload") val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "information") val information: Information,
        @Json(name = "source") val source: Source
    ) {
        @JsonClass(generateAdapter = true)
        data class Source(
            @Json(name = "name") val name: String
        )

        @JsonClass(generateAdapter = true)
        data class Information(
            @DwsApiDateTime
            @Json(name = "breach_date") val breachDate: LocalDateTime,
            @Json(name = "masked") val masked: Masked,
            @Json(name = "password_info") val passwordInfo: PasswordInfo?
        ) {
            @JsonClass(generateAdapter = true)
            data class Masked(
                @Json(name = "email") val email: String?,
                @Json(name = "fullname") val fullname: String?,
                @Json(name = "name") val name: String?,
                @Json(name = "username") val username: String?,
                @Json(name = "telephone") val telephone: String?,
                @Json(name = "address") val address: String?,
                @Json(name = "city") val city: String?
            )
            @JsonClass(generateAdapter = true)
            data class PasswordInfo(
                @Json(name = "password_clear") val isClear: Int,
                @Json(name = "password_encryption_method") val encryptionMethod: List<String>?,
                @Json(name = "password_is_encrypted") val isEncrypted: Int,
                @Json(name = "password_last_chars") val lastChars: String?
            )
        }
    }
}
