/*
 * Reads app update versions from the version-update section. Each of the two version methods takes
 * the first section emission, maps it to a version number and logs the outcome. Errors go to
 * onErrorReturn with an ErrorMapper, so callers get a value instead of a failure.
 */
package app.hermes

import app.data.VersionUpdateKey
import com.anchorfree.hermes.data.dto.UpdateConfig
import app.features.AppUpdateRepository
import app.io.ErrorMapper
import app.sections.SectionRepository
import io.reactivex.rxjava3.core.Single

class HermesUpdateVersions(
    private val hermes: SectionRepository
) : AppUpdateRepository {

    override fun getUpdateAvailableVersion(): Single<Int> {
        return hermes.getSectionObservable<UpdateConfig>(VersionUpdateKey.INSTANCE)
            .map(UpdateConfigMapper)
            .firstOrError()
            .map(UpdateVersionExtractor)
            .doOnError(UpdateVersionErrorLogger)
            .doOnSuccess(UpdateVersionSuccessLogger.updateAvailable)
            .onErrorReturn(ErrorMapper(2) as io.reactivex.rxjava3.functions.Function<Throwable, Int>)
    }

    override fun getUpdateRequiredVersion(): Single<Int> {
        // Same chain as the method above, except that the required version is taken through
        // ConfigVersionMapper and logged with its own loggers.
        return hermes.getSectionObservable<UpdateConfig>(VersionUpdateKey.INSTANCE)
            .map(UpdateConfigMapper)
            .firstOrError()
            .map(ConfigVersionMapper)
            .doOnError(UpdateVersionErrorLogger2)
            .doOnSuccess(UpdateVersionSuccessLogger.updateRequired)
            .onErrorReturn(ErrorMapper(1) as io.reactivex.rxjava3.functions.Function<Throwable, Int>)
    }

    /**
     * The APK link is resolved by ApkLinks using this repository.
     */
    override fun apkLink(): Single<String> = app.features.ApkLinks.apkLink(this)
}
