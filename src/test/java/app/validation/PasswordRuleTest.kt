/*
 * Checks that RuleBasedValidator scores each PasswordRule apart from the others, and that a
 * password meeting all five rules is valid.
 */
package app.validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordRuleTest {
    @Test
    fun eachRuleChecksItsOwnKindOfCharacter() {
        val result = RuleBasedValidator().validate("abcdefg1")

        assertEquals(
            mapOf(
                PasswordRule.HAS_LOWERCASE_CHAR to true,
                PasswordRule.HAS_UPPERCASE_CHAR to false,
                PasswordRule.HAS_SYMBOL to false,
                PasswordRule.HAS_NUMBER to true,
                PasswordRule.EIGHT_CHARS to true
            ),
            result.resultByRule
        )
        // "Abcdef1#" adds the uppercase letter and the symbol that "abcdefg1" lacked and keeps
        // eight characters.
        assertTrue(RuleBasedValidator().validate("Abcdef1#").valid)
    }
}
