/*
 * Builds a UserStatus by passing a PackageDetail list to its constructor and keeps no state.
 */
package app.vpn

import com.anchorfree.kraken.client.PackageDetail
import com.anchorfree.kraken.client.UserStatus

class UserStatusBuilder {

    fun withPackageDetails(packageDetails: ArrayList<PackageDetail>): UserStatus {
        return UserStatus(packageDetails)
    }


}
