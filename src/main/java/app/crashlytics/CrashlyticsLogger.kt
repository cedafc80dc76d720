/*
 * Daemon that adds context to Crashlytics reports. On start it sets fixed keys for process type,
 * user id and CPU ABIs. It then subscribes to the country, experiment and feature-toggle streams,
 * and their consumers overwrite a key on each emission. All three subscriptions go into the
 * inherited compositeDisposable. onErrorComplete ends a failing stream quietly, so that key simply
 * stops updating.
 */
package app.crashlytics

import timber.log.Timber
import android.os.Build
import app.android.platform.ProcessDispatcher
import app.daemon.Daemon
import app.di.FeatureToggleSource
import app.features.CountryIsoSource
import app.features.ExperimentSource
import app.features.getExperimentsAsync
import app.features2.FeatureToggleStream
import app.process.ProcessHelper
import app.product.AppInfo
import app.rx.DefaultThreadSchedulers
import app.rx.Schedulers2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class CrashlyticsLogger(
    internal val crashlytics: FirebaseCrashlytics,
    private val userCountryRepository: CountryIsoSource,
    private val experimentsRepository: ExperimentSource,
    private val featureToggleDataSource: FeatureToggleStream,
    private val appSchedulers: Schedulers2,
    private val deviceData: AppInfo,
    private val processInfo: ProcessHelper
) : Daemon() {

    override val tag = "com.anchorfree.crashlyticslogger.CrashlyticsDaemon"

    override fun start() {
        // Requires processInfo to be a ProcessDispatcher, or the cast throws ClassCastException; a
        // VPN process gets "vpn" and every other process gets "main".
        val process = if ((processInfo as ProcessDispatcher).isVpnProcess()) "vpn" else "main"
        crashlytics.setCustomKey("process", process)
        crashlytics.setUserId(deviceData.hash)
        // The supported ABIs are joined with ", ", for example "arm64-v8a, armeabi-v7a".
        crashlytics.setCustomKey("CPU_ABI", Build.SUPPORTED_ABIS.toList().joinToString())

        Timber.d("set user id = ${deviceData.hash} and key:process = $process to crashlytics")

        // subscribeOn moves the subscription to the io scheduler; with no observeOn, the consumer
        // runs on whichever thread emits.
        compositeDisposable.add(userCountryRepository.userCountryIsoStream()
            .doOnNext(UserCountryKeyConsumer(this))
            .subscribeOn((appSchedulers as DefaultThreadSchedulers).io())
            .onErrorComplete()
            .subscribe())

        // Experiments and toggles switch to the Android main thread before their consumers set
        // keys.
        compositeDisposable.add(experimentsRepository.getExperimentsAsync()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ExperimentsKeyConsumer(this))
            .onErrorComplete()
            .subscribe())

        compositeDisposable.add((featureToggleDataSource as FeatureToggleSource).featureToggleStream()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FeatureTogglesConsumer(this))
            .onErrorComplete()
            .subscribe())
    }
}
