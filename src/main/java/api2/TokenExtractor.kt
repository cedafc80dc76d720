/*
 * Takes the token out of a user, throwing IllegalArgumentException when it is null.
 */
package api2

import app.model.User2

import io.reactivex.rxjava3.functions.Function

object TokenExtractor : Function<User2, String> {
    override fun apply(it: User2): String {
        return requireNotNull(it.token)
    }
}
