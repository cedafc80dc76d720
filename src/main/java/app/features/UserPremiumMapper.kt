/*
 * Maps a User to its isAnonymous flag, for use in Rx map operators.
 */
package app.features

import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.functions.Function

object UserPremiumMapper : Function<User, Boolean> {

    override fun apply(user: User): Boolean {
        return user.isAnonymous
    }
}
