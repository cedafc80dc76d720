/*
 * Converts an ApiException into a domain error by matching its HTTP status code and message
 * against a fixed table of entries, each holding a factory for that error. Callers invoke
 * expectedException() on a caught ApiException and get null when no entry matches.
 */
package com.anchorfree.cerberus.data

import com.anchorfree.architecture.okhttp.ApiException
import com.anchorfree.architecture.usecase.CoolDown
import com.anchorfree.architecture.usecase.DeviceLimitExceeded
import com.anchorfree.architecture.usecase.InvalidCode
import com.anchorfree.architecture.usecase.InvalidCredentials
import com.anchorfree.architecture.usecase.PasswordShouldBeChanged
import com.anchorfree.architecture.usecase.RefreshTokenExpired
import com.anchorfree.architecture.usecase.UserAlreadyExists

enum class ExpectedHttpException(
    val code: Int,
    val message: String?,
    val toException: (ApiException) -> Throwable?
) {
    CODE_MISMATCH(400, "Code mismatch", { InvalidCode("Invalid email verification code") }),
    COOL_DOWN(429, "Email cannot be send so often", { CoolDown(it.message) }),
    DEVICE_LIMIT_EXCEEDED(403, null, { DeviceLimitExceeded }),
    INVALID_CREDENTIALS(401, "InvalidCredentials", { InvalidCredentials }),
    PASSWORD_NOT_DIFFERENT(400, "PasswordNotDifferent", { PasswordShouldBeChanged }),
    REFRESH_TOKEN_EXPIRED(401, "TokenExpired", { RefreshTokenExpired }),
    USER_ALREADY_EXISTS(409, "User already exists", { UserAlreadyExists(it.message) }),
    ;

    companion object {
        // A null message on an entry matches any message with that code
        fun ApiException.expectedException(): Throwable? {
            // find takes the first entry in declaration order whose code is equal and whose
            // message is equal too. For example, 401 with "TokenExpired" yields
            // REFRESH_TOKEN_EXPIRED, while 401 with any other text yields null.
            val expectedHttpException = values().find { exception ->
                exception.code == this.code &&
                        (exception.message == this.message || exception.message == null)
            }
            // Only the matched factory runs, and it gets the original exception so that COOL_DOWN
            // and USER_ALREADY_EXISTS can pass its message on.
            return expectedHttpException?.toException?.invoke(this)
        }
    }
}
