package app.install

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Looper
import app.appinfo.InstalledAppShortInfo
import app.features.InstalledAppsRepository as InstalledAppsSource
import app.io.ErrorMapper
import app.packages.Packages as PackageSource
import app.product.InstalledAppInfo
import app.rx.BroadcastObservable
import app.rx.Schedulers2
import app.ui.getApplicationInfoCompat
import app.ui.iconUri
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.File

internal class InstalledAppsRepository(
    private val packageManager: PackageManager,
    private val context: Context,
    private val appSchedulers: Schedulers2,
    private val packages: PackageSource,
    private val intentFactory: IntentFilters,
    private val rxBroadcastReceiver: BroadcastObservable
) : InstalledAppsSource {

    override fun getApplicationInfo(packageName: String): InstalledAppShortInfo = packageManager
        .getApplicationInfoCompat(packageName)
        .run {
            InstalledAppShortInfo(
                path = sourceDir,
                title = kotlin
                    .runCatching { getAppTitle(this).toString() }
                    .getOrNull() ?: name ?: this.packageName,
                size = File(publicSourceDir).length(),
                iconUri = this.iconUri,
                packageName = this.packageName,
                isSystem = this.flags.and(ApplicationInfo.FLAG_SYSTEM) != 0
            )
        }

    override fun getInstalledAppsInfo(): Single<Set<InstalledAppInfo>> = Single.fromCallable { packageManager.getInstalledAppsPackages(0) }
        .map { apps ->
            // The app itself is left out of the result
            apps.filterNot { it.packageName == context.packageName }
                .map { toDomain(it) }
                .toSet()
        }
        .onErrorReturn { @Suppress("UNCHECKED_CAST") (ErrorMapper(3).apply(it) as Set<InstalledAppInfo>) }
        .subscribeOn(appSchedulers.io())

    /**
     * startWithItem makes the first check run at subscription, before any broadcast;
     * distinctUntilChanged then emits only changes, e.g. checks true, true, false emit true,
     * false.
     */
    override fun observeAppInstalled(appPackage: String): Observable<Boolean> = rxBroadcastReceiver
        .observe(intentFactory.buildAppInstallationChangeIntentFilter())
        .map { Unit }
        .startWithItem(Unit)
        .map { packages.isPackageInstalled(appPackage) }
        .distinctUntilChanged()
        .subscribeOn(appSchedulers.io())

    @Throws(PackageManager.NameNotFoundException::class)
    private fun getAppTitle(info: ApplicationInfo): CharSequence = info.loadLabel(packageManager)
        .toString()

    private fun toDomain(info: ApplicationInfo): InstalledAppInfo {
        // Throws IllegalStateException when called on the main thread.
        check(Looper.getMainLooper().thread != Thread.currentThread()) { "must not be called on a main thread" }
        // Unlike getApplicationInfo, size is 0, path is empty and both VPN flags are false for
        // every listed app.
        return InstalledAppInfo(
            packageName = info.packageName,
            title = getAppTitle(info).toString(),
            iconUri = info.iconUri,
            isVpnConnectedOnLaunch = false,
            isVpnBlocked = false,
            size = 0L,
            path = "",
            isSystem = info.flags.and(ApplicationInfo.FLAG_SYSTEM) != 0
        )
    }
}
