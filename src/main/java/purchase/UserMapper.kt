/*
 * Extracts the User from a purchase result, and one shared instance serves every call because it
 * holds no state.
 */
package purchase

import app.vpn.PurchaseResult
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.functions.Function

class UserMapper private constructor() : Function<PurchaseResult, User> {
    override fun apply(it: PurchaseResult): User {
        return it.user
    }

    companion object {
        val INSTANCE: UserMapper = UserMapper()
    }
}
