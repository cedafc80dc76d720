package app.config2

object VersionUtils {

    /** The suffix that test builds add to the version name. */
    const val TEST_VERSION_SUFFIX = "-test"

    /**
     * The version name without the test builds' suffix; a name without it is returned unchanged.
     */
    @JvmStatic
    fun removeTestVersionSuffix(version: String): String = version.removeSuffix(TEST_VERSION_SUFFIX)
}
