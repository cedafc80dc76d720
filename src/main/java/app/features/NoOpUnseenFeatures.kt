/*
 * Seen-feature tracking that records nothing.
 */
package app.features

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Completable.complete
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observable.just
import io.reactivex.rxjava3.core.Single

class NoOpUnseenFeatures : SeenFeaturesRepository {

    override fun seenFeaturesStream(): Observable<Set<String>> = just(emptySet())

    /**
     * Nothing is stored, so seenFeaturesStream still emits an empty set afterwards.
     */
    override fun markFeaturesSeen(features: Set<String>): Completable = complete()

    /**
     * Returns an empty set whatever the input, treating every feature as already seen.
     */
    override fun filterUnseenFeatures(features: Set<String>): Single<Set<String>> = Single.just(emptySet())
}
