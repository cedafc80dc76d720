/*
 * Empty final class with no members.
 */
package app.signup;

public final class SignUpConstants {

}
