/*
 * Supplies retryWhen-style logic that retries only after hash collisions.
 */
package api2

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

/**
 * retry when hash collission is found
 *
 */
object RetryOnHashCollision :
    Function<Flowable<Throwable>, Flowable<Boolean>> {

    override fun apply(it: Flowable<Throwable>): Flowable<Boolean> {
        // Each error goes through HashCollisionRecovery. A collision emits true and triggers a
        // resubscribe; any other error ends the sequence with that error.
        return it.flatMap(HashCollisionRecovery)
    }

}
