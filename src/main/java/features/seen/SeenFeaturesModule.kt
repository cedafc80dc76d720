/*
 * Exposes the preference-backed implementation as the SeenFeaturesRepository, returning the same
 * instance.
 */
package features.seen

import app.features.SeenFeaturesRepository

object SeenFeaturesModule {

    internal fun provideNewFeaturesRepository(repository: SeenFeaturesRepositoryImpl): SeenFeaturesRepository {
        return repository
    }
}
