package talnevan

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

// Flattens the nested load task Single
object SingleIdentity : Function<Single<Any>, SingleSource<Any>> {
    /**
     * Returns the inner Single unchanged, so flatMap subscribes to it directly.
     */
    override fun apply(it: Single<Any>): SingleSource<Any> = it
}
