/*
 * Runs every rule on the input and records pass or fail per rule, by default all PasswordRule
 * values.
 */
package validation

import app.validation.PasswordRule

class RuleSetValidator @JvmOverloads constructor(
    private val rules: List<InputChecker> = PasswordRule.values().toList()
) : Validator {
    override fun validate(value: String): ValidationResult {
        return ValidationResult(
            inputValue = value,
            resultByRule = rules.map {
                // A rule listed twice collapses to one map entry.
                it to it.check(value)
            }.toMap()
        )
    }
}
