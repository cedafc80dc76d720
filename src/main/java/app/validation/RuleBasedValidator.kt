package app.validation

/**
 * Runs every rule against the input and keeps each rule's outcome.
 */
class RuleBasedValidator(private val rules: List<StringChecker>) : InputValidator {

    /**
     * The no-argument form checks every PasswordRule constant.
     */
    constructor() : this(PasswordRule.values().toList())

    override fun validate(value: String): ValidationResult {
        // toMap keeps only the last entry, so a rule that is listed twice appears once.
        val map = rules
            .map { it to it.check(value) }
            .toMap()
        return ValidationResult(value, map)
    }
}
