/*
 * Turns an error into a retry signal.
 */
package api2

import com.anchorfree.eliteapi.exceptions.HashCollisionException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

/**
 * handle any hashcollision
 * respond to hashcollision
 */
object HashCollisionRecovery :
    Function<Throwable, Flowable<Boolean>> {
    override fun apply(t: Throwable): Flowable<Boolean> {
        // For a HashCollisionException it emits true once; any other throwable is re-emitted as an
        // error.
        return if (t is HashCollisionException) Flowable.just(true) else Flowable.error(t)
    }
}
