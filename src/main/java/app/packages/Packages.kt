package app.packages

/**
 * Package queries on this device.
 */
interface Packages {
    fun isPackageInstalled(packageName: String): Boolean
}
