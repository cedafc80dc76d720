/*
 * Binds the ZipFileSource reader to the raw blacklist resource and passes TAG, "blacklist.txt", as
 * its last argument.
 */
package safebrowsing2

import android.content.res.Resources
import app.rx.Schedulers2
import com.anchorfree.ultraav.R

class BlacklistFileSource(
        schedulers: Schedulers2,
        resources: Resources) : ZipFileSource(
    schedulers,
    resources,
    R.raw.blacklist,
    TAG) {
    companion object {
        const val TAG = "blacklist.txt"
    }
}
