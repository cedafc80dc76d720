package app.update4

import com.anchorfree.versionenforcer.UpdateRequiredException
import io.reactivex.rxjava3.functions.Function3

/**
 * Compares the remote required version with the installed one and throws UpdateRequiredException
 * when the installed version is older. The available and store versions are carried on for the log.
 */
class UpdateRequiredCombiner(private val enforcer: UpdateVersionEnforcer) :
    Function3<Int, Int, Int, String> {

    override fun apply(requiredVersion: Int, availableVersion: Int, storeVersion: Int): String {
        val installedVersion = enforcer.deviceInfo.appVersion
        if (installedVersion < requiredVersion) {
            throw UpdateRequiredException()
        }
        return "required = $requiredVersion; available = $availableVersion; " +
            "store = $storeVersion; installed = $installedVersion"
    }
}
