/*
 * Emits the user type string for each account change and drops consecutive repeats, so subscribers
 * only see actual type changes.
 */
package app.auth2

import app.features.UserAccountRepository
import io.reactivex.rxjava3.core.Observable
import tracking.source.UserTypeProvider

class UserTypeStringRepository constructor(
    private val userAccountRepository: UserAccountRepository
) : UserTypeProvider {

    override fun observeUserTypeString(): Observable<String> {
        return userAccountRepository.observeChanges()
            .map(UserTypeMapper)
            .distinctUntilChanged()
    }
}
