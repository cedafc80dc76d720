/*
 * Pulls the status out of a user so the change stream can work on statuses.
 */
package app.restore

import com.anchorfree.kraken.client.User
import com.anchorfree.kraken.client.UserStatus
import io.reactivex.rxjava3.functions.Function

internal object UserStatusMapper : Function<User, UserStatus> {
    override fun apply(it: User) = it.userStatus
}
