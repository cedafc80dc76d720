/*
 * Gson-mapped wrapper holding one status value read from the JSON "status" field.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EmailVerificationResult2(
    @SerializedName("status") val status: EmailVerificationResult3
) {
    override fun toString() = "EmailVerificationResult(status=$status)"
}
