/*
 * After sign-up, sets the token from the user's status under the signup label. It then emits the
 * same user.
 */
package api2

import app.model.User2
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SignUpFollowUp(private val service: EliteApiService) : Function<User2, SingleSource<out User2>> {

    override fun apply(it: User2): SingleSource<out User2> =
            service.setTokenFromStatus(it, "signup").toSingleDefault(it)
}
