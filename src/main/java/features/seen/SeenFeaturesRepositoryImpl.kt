/*
 * Keeps the ids of features the user has already seen as one string set in user preferences. The
 * filter and mark operations do nothing until subscribed to and then run on
 * appSchedulers.single(). The stream observes the same key straight from storage.
 */
package features.seen

import app.features.SeenFeaturesRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.prefs.UserPreferences
import app.rx.Schedulers2 as AppSchedulers

internal class SeenFeaturesRepositoryImpl(
    private val storage: UserPreferences,
    private val appSchedulers: AppSchedulers
) : SeenFeaturesRepository {

    /**
     * A delegated property that reads and writes the stored set, and is empty when nothing is
     * stored.
     */
    private var seenFeatures by storage.stringSet(
        SEEN_FEATURES_KEY,
        emptySet()
    )

    override fun filterUnseenFeatures(features: Set<String>): Single<Set<String>> {
        return Single
            .fromCallable { seenFeatures }
            .map(UnseenFeatureFilter(features))
            .subscribeOn(appSchedulers.single())
    }

    override fun markFeaturesSeen(features: Set<String>): Completable {
        return Completable
            .fromAction { seenFeatures = seenFeatures + features }
            .subscribeOn(appSchedulers.single())
    }

    override fun seenFeaturesStream(): Observable<Set<String>> {
        return storage.observeStringSet(SEEN_FEATURES_KEY, emptySet())
    }

    companion object {
        const val SEEN_FEATURES_KEY = "com.anchorfree.seenfeaturesrepository.SeenFeaturesRepositoryImpl.seen_features"
    }

}
