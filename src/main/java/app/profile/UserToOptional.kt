package app.profile

import com.anchorfree.kraken.client.User
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps each emitted user to match the Optional typed user stream.
 */
object UserToOptional : Function<User, Optional<User>> {
    override fun apply(it: User): Optional<User> {
        return Optional.of(it)
    }
}
