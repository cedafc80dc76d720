/*
 * Function0 adapter that exposes the blacklist metadata's getSource Single, so callers can obtain
 * it by invoking a plain function.
 */
package safebrowsing2

import app.notifications.SafeBrowsingSource
import io.reactivex.rxjava3.core.Single
import safebrowsing.BlacklistMetadata

class SourceGetter(private val receiver: BlacklistMetadata) : Function0<Single<SafeBrowsingSource>> {
    override fun invoke(): Single<SafeBrowsingSource> =
        this.receiver.getSource()
}
