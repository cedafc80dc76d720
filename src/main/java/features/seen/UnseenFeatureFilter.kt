/*
 * Keeps only the features that are not in the seen set. For example, features {a, b, c} with seen
 * {b} gives {a, c}.
 */
package features.seen

import io.reactivex.rxjava3.functions.Function

internal class UnseenFeatureFilter(private val features: Set<String>) : Function<Set<String>, Set<String>> {

    override fun apply(seenFeatures: Set<String>): Set<String> {
        return features.filter { it !in seenFeatures }.toSet()
    }
}
