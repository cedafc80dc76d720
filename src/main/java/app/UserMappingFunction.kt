/*
 * Rx Function turning a User2 into a client User; all conversion happens in KrakenMapper.user.
 */
package app

import app.model.User2
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.functions.Function

class UserMappingFunction(private val mapper: KrakenMapper)
    : Function<User2, User> {

    override fun apply(input: User2): User = mapper.user(input)
}
