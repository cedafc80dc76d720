package app.devicehash

/**
 * Decides whether DeviceHashSource may use the hash built from the system ids: it returns the
 * hash that [generate] builds, or another (an empty one refuses it, and a random hash is made).
 */
interface DeviceTokenInvalidator {
    fun getSystemBasedHash(generate: () -> String): String
}
