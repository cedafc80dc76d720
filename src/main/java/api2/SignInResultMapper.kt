/*
 * After sign-in, sets the token from the user's status under the signin label. It then emits the
 * same user once that completes.
 */
package api2

import app.model.User2
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SignInResultMapper(private val service: EliteApiService) : Function<User2, SingleSource<out User2>> {

    override fun apply(it: User2): SingleSource<out User2> {
        return service.setTokenFromStatus(it, "signin").toSingleDefault(it)
    }
}
