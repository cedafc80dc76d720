/*
 * Value holder for client attributes, including app start time in milliseconds.
 */
package app.di2

data class ClientProperties(
    val deviceHash: String,
    val appSignature: String,
    val simCountry: String,
    val googlePlayServicesAvailability: String,
    val appStartMs: Long
)
