/*
 * Turns a screen-viewed event into a Completable that marks the event's featuresViewed as seen
 * through the view model's seen-features repository.
 */
package app.safebrowsing3

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class MarkFeaturesSeen(
    private val repository: SafeBrowsingSettingsViewModel,
) : Function<SettingsScreenViewedEvent, CompletableSource> {

    override fun apply(it: SettingsScreenViewedEvent) =
        repository.seenFeaturesRepository.markFeaturesSeen(it.featuresViewed)
}
