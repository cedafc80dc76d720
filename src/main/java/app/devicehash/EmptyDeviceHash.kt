package app.devicehash

/**
 * The invalidator that refuses no system-based hash: it returns what the generator builds.
 */
enum class EmptyDeviceHash : DeviceTokenInvalidator {
    EMPTY;

    override fun getSystemBasedHash(generate: () -> String): String = generate()

    companion object {
        /** The length of a hash: the two-letter prefix and an MD5 in hex. */
        const val HASH_LENGTH = 34
    }
}
