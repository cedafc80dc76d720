/*
 * Reduces a user status to its anonymous flag, used as the distinctUntilChanged key.
 */
package app.restore

import com.anchorfree.kraken.client.UserStatus
import io.reactivex.rxjava3.functions.Function

internal object AnonymousStatusMapper : Function<UserStatus, Boolean> {
    override fun apply(it: UserStatus) = it.isAnonymous
}
