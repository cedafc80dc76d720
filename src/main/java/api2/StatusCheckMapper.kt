/*
 * After a status reply, stores its token through the service and then passes the same User2
 * downstream.
 */
package api2

import app.model.User2
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class StatusCheckMapper(private val eliteApi: EliteApiService) :
    Function<User2, SingleSource<out User2>> {

    override fun apply(it: User2): SingleSource<out User2> {
        // toSingleDefault emits the original user only once the token Completable finishes; a
        // failure there replaces the user with the error.
        return eliteApi.setTokenFromStatus(it, "status").toSingleDefault(it)
    }
}
