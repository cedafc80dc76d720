/*
 * Builds one list item per password rule with that rule's pass or fail result, for an ItemFactory
 * that binds ValidationRuleItem to ValidationRuleViewHolder. A fully valid result yields no items,
 * so the rule list empties once the password passes every rule.
 */
package app.signup

import adapter.ItemFactory
import app.validation.PasswordRule
import app.validation.StringChecker
import app.validation.ValidationResult
import com.anchorfree.ultraav.R

class ValidationRulesFactory :
    ItemFactory(hashMapOf(ValidationRuleItem::class to ::ValidationRuleViewHolder)) {

    /**
     * Every rule key in a result must be present here, or getValue throws NoSuchElementException.
     */
    private val validationRuleTitles: Map<StringChecker, Int> = mapOf(
        PasswordRule.HAS_LOWERCASE_CHAR to R.string.screen_sign_up_password_lowercase_character,
        PasswordRule.HAS_UPPERCASE_CHAR to R.string.screen_sign_up_password_uppercase_character,
        PasswordRule.HAS_SYMBOL to R.string.screen_sign_up_password_symbol,
        PasswordRule.HAS_NUMBER to R.string.screen_sign_up_password_number,
        PasswordRule.EIGHT_CHARS to R.string.screen_sign_up_password_chars_count
    )

    fun createItems(passwordValidationResult: ValidationResult): List<ValidationRuleItem> {
        return if (passwordValidationResult.valid) {
            emptyList()
        } else {
            // Items keep the result map's iteration order.
            passwordValidationResult.resultByRule.map {
                ValidationRuleItem(validationRuleTitles.getValue(it.key), it.value)
            }
        }
    }
}
