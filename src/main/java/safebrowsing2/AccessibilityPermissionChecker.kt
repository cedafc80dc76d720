/*
 * Reports whether the app's accessibility service is switched on by reading secure system
 * settings: the global accessibility flag must equal 1 and the service's component name must
 * appear in the colon-separated list of enabled services. The permission stream first emits one
 * such check, then maps each value of the tracker's started-activities stream through
 * LoginStateMapper, and drops consecutive repeated values.
 */
package safebrowsing2

import android.content.Context
import android.provider.Settings
import app.activity.ActivityTracker
import app.safebrowsing.PermissionsProvider
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService
import io.reactivex.rxjava3.core.Observable

internal class AccessibilityPermissionChecker(
    private val context: Context,
    private val appForegroundHandler: ActivityTracker
) : PermissionsProvider {

    /**
     * Built in the "package/class" form that the enabled-services setting lists, and compared
     * against its entries case-insensitively.
     */
    private val serviceName = "${context.packageName}/${SafeBrowsingAccessibilityService::class.java.name}"

    /**
     * Any exception, such as getInt throwing when the flag setting is absent, makes the result
     * false.
     */
    fun isServiceEnabled(): Boolean = runCatching {
        var result = getAccessibilityEnabled() == 1

        if (result) {
            val services = getEnabledAccessibilityServices()
            result = services.orEmpty()
                .split(":")
                .any { it.equals(serviceName, ignoreCase = true) }
        }

        result
    }.getOrDefault(false)

    fun getAccessibilityEnabled() =
        Settings.Secure.getInt(context.applicationContext.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)

    fun getEnabledAccessibilityServices() = Settings.Secure.getString(
        context.applicationContext.contentResolver,
        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
    )

    override fun getHasPermissionsStream(): Observable<Boolean> = appForegroundHandler.hasStartedActivitiesStream
        .map { LoginStateMapper(this).apply(it) }
        .startWith(Observable.fromCallable { isServiceEnabled() })
        .distinctUntilChanged()
}
