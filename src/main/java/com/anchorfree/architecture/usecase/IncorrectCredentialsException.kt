package com.anchorfree.architecture.usecase

import app.validation2.ValidationStatus

/**
 * Exception pairing the password and email validation statuses, both shown in its message; as a
 * data class, instances with equal statuses compare equal.
 */
data class IncorrectCredentialsException(
    val passwordStatus: ValidationStatus,
    val emailStatus: ValidationStatus
) : Exception("Incorrect credentials: passwordStatus = $passwordStatus emailStatus = $emailStatus") {
    /**
     * The no-argument form sets both statuses to NONE.
     */
    constructor() : this(
        passwordStatus = ValidationStatus.NONE,
        emailStatus = ValidationStatus.NONE
    )
}
