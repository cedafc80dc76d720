/*
 * Provides a user type stream that completes without emitting anything.
 */
package tracking.source

import io.reactivex.rxjava3.core.Observable

public class NoOpUserTypeProvider() : UserTypeProvider {
    override fun observeUserTypeString(): Observable<String> {
        return Observable.empty()
    }
}
