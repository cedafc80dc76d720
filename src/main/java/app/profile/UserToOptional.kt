package app.profile

import com.anchorfree.kraken.client.User
import com.google.common.base.d1_2
import com.google.common.base.e1_2
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps each emitted user to match the d1_2 typed user stream.
 */
object UserToOptional : Function<User, d1_2<User>> {
    override fun apply(it: User): d1_2<User> {
        return e1_2.asOptional(it)
    }
}
