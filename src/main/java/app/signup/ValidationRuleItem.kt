package app.signup

/** One password rule row of the sign-up screen (its title and whether the password meets it). */
typealias ValidationRuleItem = PasswordValidationRuleItem
