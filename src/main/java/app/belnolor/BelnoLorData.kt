/*
 * Carries a JWT together with an authentication method and attempt label.
 */
package app.belnolor

data class BelnoLorData(
    val jwt: String,
    val authMethod: String,
    val attempt: String
)
