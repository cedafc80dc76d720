/*
 * isValid is fixed at construction and is true for an empty map.
 */
package validation

data class ValidationResult(
    val inputValue: String,
    val resultByRule: Map<InputChecker, Boolean>
) {

    val isValid: Boolean = resultByRule.values.all { it }
}
