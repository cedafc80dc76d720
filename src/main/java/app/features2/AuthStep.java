/*
 * Lists the authentication steps, NONE through EMAIL_VERIFICATION, that RequiredStepRepository
 * streams.
 */
package app.features2;

public enum AuthStep {
    NONE,
    AUTH,
    SIGN_IN,
    EMAIL_VERIFICATION
}
