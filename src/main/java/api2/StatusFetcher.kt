/*
 * Ignores the incoming user and emits the status fetched again from the service.
 */
package api2

import app.model.User2
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class StatusFetcher(private val service: EliteApiService) : Function<User2, SingleSource<out User2>> {

    override fun apply(it: User2): SingleSource<out User2> = service.getStatus()
}
