package app.model

import vi.b_2

data class EmailVerificationResult2(
    @b_2("status") val status: EmailVerificationResult3
) {
    /**
     * Output omits the class-name suffix and prints status's own toString.
     */
    override fun toString() = "EmailVerificationResult(status=$status)"
}
