/*
 * Value holder for an app's package, product and version identifiers.
 */
package app.features

data class AppInfo(
    val packageName: String,
    val productName: String,
    val versionName: String,
    val versionCode: Int
)
