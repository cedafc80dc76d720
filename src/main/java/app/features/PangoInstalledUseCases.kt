/*
 * Resolves an optional Play Services repository, falling back to
 * GooglePlayServicesRepository.EMPTY when it is absent.
 */
package app.features

import com.google.common.base.Optional

object PangoInstalledUseCases {

    @JvmStatic
    fun pangoInstalledUseCase(repository: Optional<GooglePlayServicesRepository>): GooglePlayServicesRepository =
        repository.or(GooglePlayServicesRepository.EMPTY)
}
