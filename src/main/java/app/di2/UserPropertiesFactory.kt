/*
 * Pairs a masked token with a user into UserProperties, taking arguments in the order of the
 * BiFunction's sources.
 */
package app.di2

import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.functions.BiFunction

object UserPropertiesFactory : BiFunction<String, User, UserProperties> {
    override fun apply(maskedToken: String, user: User): UserProperties {
        return UserProperties(maskedToken, user)
    }
}
