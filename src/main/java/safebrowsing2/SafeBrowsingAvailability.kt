/*
 * Reports safe browsing as available, as a single-item stream, unless the device manufacturer is
 * "xiaomi", ignoring case.
 */
package safebrowsing2

import android.os.Build
import app.safebrowsing.SafeBrowsingAvailability
import io.reactivex.rxjava3.core.Observable

internal class SafeBrowsingAvailabilityImpl : SafeBrowsingAvailability {

    override fun isSafeBrowsingAvailable(): Observable<Boolean> {
        return Observable.just(!Build.MANUFACTURER.equals("xiaomi", ignoreCase = true))
    }
}
