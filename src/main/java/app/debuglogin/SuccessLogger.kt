/*
 * Writes each user returned by a successful account call to the debug log.
 */
package app.debuglogin

import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object SuccessLogger : Consumer<User> {
    override fun accept(t: User) {
        Timber.tag("DebugLoginBroadcast").d("SUCCESS >>> $t")
    }
}
