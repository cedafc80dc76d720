package app.events.fallback

import app.validation.ValidationResult

/** The live password-rule result of the sign-up screen (RuleBasedValidator's result). */
typealias PasswordValidationResult = ValidationResult

/** The event the sign-up screen sends once it has shown a sign-up status. */
typealias SignUpStatusConsumedUiEvent = FallbackEvent
