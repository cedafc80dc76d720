package app.hermes

import app.data.VersionUpdateKey
import app.features.AppUpdateRepository
import app.io.ErrorMapper
import app.sections.SectionRepository
import io.reactivex.rxjava3.core.Single

class HermesUpdateVersions(
    private val hermes: SectionRepository
) : AppUpdateRepository {

    /**
     * Errors from any earlier step are logged, then handed to ErrorMapper(2) through
     * onErrorReturn.
     */
    override fun getUpdateAvailableVersion(): Single<Int> {
        return hermes.getSectionObservable(VersionUpdateKey)
            .map(UpdateConfigMapper)
            .firstOrError()
            .map(UpdateVersionExtractor)
            .doOnError(UpdateVersionErrorLogger)
            .doOnSuccess(UpdateVersionSuccessLogger.updateAvailable)
            .onErrorReturn(ErrorMapper(2))
    }

    /**
     * Same chain as above, but reads updateRequiredVersion and falls back through ErrorMapper(1).
     */
    override fun getUpdateRequiredVersion(): Single<Int> {
        return hermes.getSectionObservable(VersionUpdateKey)
            .map(UpdateConfigMapper)
            .firstOrError()
            .map(ConfigVersionMapper)
            .doOnError(UpdateVersionErrorLogger2)
            .doOnSuccess(UpdateVersionSuccessLogger.updateRequired)
            .onErrorReturn(ErrorMapper(1))
    }
}
