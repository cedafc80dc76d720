/*
 * Static helpers that write dependencies straight into SignUpController fields; each call
 * overwrites the field with whatever is passed, null included.
 */
package app.signup;

import app.email.EmailAccountPicker;

public abstract class SignUpControllerInjector {
    /**
     * Injects EmailAccountPicker
     */
    public static void injectEmailAutoComplete(SignUpController instance, EmailAccountPicker emailAutoComplete) {
        // This is a plain field write with no checks, so it must run before the controller reads
        // emailAutoComplete.
        instance.emailAutoComplete = emailAutoComplete;
    }

    /**
     * Injects PasswordRulesMapper
     */
    public static void injectValidationRulesFactory(SignUpController instance, ValidationRulesFactory validationRulesFactory) {
        instance.validationRulesFactory = validationRulesFactory;
    }
}
