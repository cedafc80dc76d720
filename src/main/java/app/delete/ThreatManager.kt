/*
 * Resolves, ignores and un-ignores scan threats as Completables. Resolving an app threat opens the
 * system uninstall screen and waits for its activity result, while a file threat is deleted from
 * disk. The threat record is removed through the remover only after that step completes, and
 * remover errors are logged and swallowed. The whole resolve chain subscribes on the io scheduler,
 * and ignoring delegates to the ignored-threats source.
 */
package app.delete

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import app.activity.ActivityResultObserver
import app.debugflags.IgnoredThreatsSource
import app.debugflags.ThreatRemover
import app.debugflags.ThreatResolver
import timber.log.Timber
import app.rx.Schedulers2
import app.scan4.Threat
import app.ui.isPackageInstalled
import app.ui.rxDelete
import com.anchorfree.antiviruscontract.usecase.DeleteAppException
import io.reactivex.rxjava3.core.Completable

class ThreatManager(

    private val activityResultProvider: ActivityResultObserver,
    private val packageManager: PackageManager,
    private val ignoredThreatsUseCase: IgnoredThreatsSource,
    private val deleteThreatUseCase: ThreatRemover,
    private val fileProvider: FileProvider,
    private val appSchedulers: Schedulers2
) : ThreatResolver {

    /**
     * A non-null packageName selects uninstall; otherwise the file at filePath is deleted.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun resolveThreat(threat: Threat): Completable = (threat.packageName
        ?.let { packageName ->
            activityResultProvider.observeActivityResult(
                fileProvider.createDeleteFileIntent(packageName),
                UNINSTALL_PACKAGE_REQUEST_CODE
            ).flatMapCompletable {
                // The result itself is not inspected: if the package is still installed, the
                // uninstall counts as declined, and DeleteAppException then skips record removal.
                val packageInstalled = packageManager.isPackageInstalled(packageName)
                Timber.Forest.d("isPackageInstalled $packageName = $packageInstalled")
                if (packageInstalled) {
                    Completable.error(DeleteAppException)
                } else {
                    Completable.complete()
                }
            }
        }
        ?: fileProvider.createFile(threat.filePath).rxDelete()
        )
            .andThen(deleteThreatUseCase.deleteThreat(threat)
                .doOnError{Timber.Forest.e(it)}
                .onErrorComplete())
            .subscribeOn(appSchedulers.io())

    override fun ignoreThreat(threat: Threat): Completable = ignoredThreatsUseCase.ignoreThreat(threat)

    override fun unIgnoreThreat(threat: Threat): Completable = ignoredThreatsUseCase.unIgnoreThreat(threat)

    private companion object {
        const val UNINSTALL_PACKAGE_REQUEST_CODE = 12

    }
}
