/*
 * Wraps the repository's suspending label fetch as an Rx Single. rxSingle starts the coroutine on
 * subscription, and because the context is empty it runs on the default dispatcher.
 */
package safebrowsing2

import app.notifications.Label
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import kotlin.coroutines.EmptyCoroutineContext

internal class LabelsSupplier(private val manager: BlacklistRepositoryImpl) :
    Function0<Single<List<Label>>> {
    override fun invoke(): Single<List<Label>> = rxSingle(EmptyCoroutineContext) {
        manager.labelsDataSource.obtainLabels()
    }
}
