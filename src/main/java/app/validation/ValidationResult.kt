/*
 * Holds the input string and each rule's pass or fail outcome.
 */
package app.validation

data class ValidationResult(
    val inputValue: String,
    val resultByRule: Map<StringChecker, Boolean>
) {

    /**
     * An empty map makes this true.
     */
    val valid = resultByRule.all { it.value }
}
