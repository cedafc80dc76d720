/*
 * Passes a set of feature names to the seen-features repository, which it reaches through the view
 * model, and returns that repository's filtered result as a Single.
 */
package app.safebrowsing3

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class FilterUnseenFeatures(
    private val repository: SafeBrowsingSettingsViewModel,
) : Function<Set<String>, SingleSource<out Set<String>>> {

    override fun apply(it: Set<String>): SingleSource<out Set<String>> {
        return repository.seenFeaturesRepository.filterUnseenFeatures(it)
    }
}
