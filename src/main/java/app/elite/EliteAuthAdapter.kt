/*
 * Adapts VpnApi to BelnoLorRepository. The sign-out attempt id comes from RequestAttempts, and
 * belnoLorPartner passes the reason straight to the API.
 */
package app.elite

import api2.RequestAttempts
import api2.VpnApi
import app.belnolor.BelnoLorData
import app.belnolor.BelnoLorRepository
import io.reactivex.rxjava3.core.Single

class EliteAuthAdapter(private val eliteApi: VpnApi) : BelnoLorRepository {

    override fun getSignOutAttemptId(): String =
        RequestAttempts.signOutAttemptId

    override fun belnoLorPartner(reason: String): Single<BelnoLorData> {
        return eliteApi.belnoLorPartner(reason)
    }
}
