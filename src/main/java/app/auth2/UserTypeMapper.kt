/*
 * Wraps getUserTypeString as an RxJava Function so user streams can map to type strings.
 */
package app.auth2

import app.premium.getUserTypeString
import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.functions.Function

internal object UserTypeMapper : Function<User, String> {
    override fun apply(user: User) = getUserTypeString(user)
}
