/*
 * Turns a loaded value into the refresher's consume step. It logs the subscription, marks the
 * schedule refreshed when consumption completes, and then runs completeAction, which a consumer
 * error skips.
 */
package talnevan

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class RefreshChain<T : Any>(private val talnevan: DataRefresher<T>) : Function<T, CompletableSource> {
    override fun apply(it: T): CompletableSource {
        return talnevan.dataConsumer(it)
            .doOnSubscribe(ConsumeDataLogger(talnevan))
            .doOnComplete(TalnevanAction(talnevan, stage = 2)) // mark refreshed
            .andThen(talnevan.completeAction)
    }
}
