/*
 * Passes a list of labels to the blacklist DAO of the given repository and returns the DAO's
 * Completable unchanged.
 */
package safebrowsing2

import app.notifications.Label
import io.reactivex.rxjava3.core.Completable

internal class LabelsBlacklistUpdater(private val manager: BlacklistRepositoryImpl) :
    Function1<List<Label>, Completable> {

    override fun invoke(labels: List<Label>) = manager.dao.updateBlacklistLabels(labels)
}
