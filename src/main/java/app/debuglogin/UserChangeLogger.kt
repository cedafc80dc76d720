/*
 * Shows a toast with the anonymous flag, the elite flag and the login of each returned user, one
 * per line.
 */
package app.debuglogin

import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.functions.Consumer

internal class UserChangeLogger(private val receiver: DebugLoginReceiver) : Consumer<User> {
    override fun accept(user: User) {
        "User changed:\nisAnonymous=${user.isAnonymous()};\nelite=${user.isElite()};\nlogin=${user.getUserLogin()}".also {
            receiver.showToast(it)
        }
    }
}
