/*
 * Passes each user returned by a sign-in, sign-up or sign-out call on to the account repository's
 * status update.
 */
package app.debuglogin

import app.features.UserAccountRepository
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.functions.Consumer

internal class UserStatusConsumer(val userAccountRepository: UserAccountRepository) : Consumer<User> {
    override fun accept(t: User) {
        userAccountRepository.updateUserStatus(t)
    }
}
