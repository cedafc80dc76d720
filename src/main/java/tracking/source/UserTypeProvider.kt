/*
 * Supplies the user's type as an RxJava stream of strings.
 */
package tracking.source

import io.reactivex.rxjava3.core.Observable

public interface UserTypeProvider {
    public fun observeUserTypeString(): Observable<String>
}
