/*
 * Runs one of three actions chosen by stage. Stage 0 logs unsubscription and stage 1 logs
 * completion. Any other stage logs a finished refresh and marks the schedule refreshed.
 */
package talnevan

import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

class TalnevanAction(private val owner: DataRefresher<*>, private val stage: Int) : Action {
    override fun run() {
        when (stage) {
            0 -> owner.logUnsubscribed()
            1 -> owner.logComplete()
            else -> {
                Timber.Forest.i("#TALNEVAN [${owner.tag}] >> refresh completed for: ${owner.tag}")
                (owner.refreshSchedule as DataTalnevan).markRefreshed()
            }
        }
    }
}
