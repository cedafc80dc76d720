/*
 * Starts the application process: builds the dependency graph, injects this application's fields
 * from it, and then starts services in a fixed order. Injection has to come first because every
 * later step reads lateinit fields that only the graph fills. Firebase and logging come up before
 * the daemons, and tracking, appearance and scan setup run only in the main process. The class
 * also gives Android components the graph's injector and gives WorkManager the graph's worker
 * factory.
 */
package com.anchorfree.ultraav

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Trace
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.prefs.AppearanceProvider
import app.appsflyer.AppsFlyerInitializer
import app.injection.ScanErrorLogger
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import component.AppComponentBuilder
import app.daemon.DaemonInitializer
import app.inject.FallbackProviders
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.logging2.LoggingInitializer
import app.process.ProcessHelper
import javax.inject.Provider
import app.referrer2.InstallReferrerRepository2
import app.safebrowsing.init.SafeBrowsingInitializer
import app.debugflags.ScanManager
import app.rx.Schedulers2
import app.activity.UcrInitializer
import app.activity.isMainProcess
import tracking.source.UcrDispatcher

open class AvApp : Application(), HasAndroidInjector, Configuration.Provider {

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks
    @Inject lateinit var installReferrerRepo: InstallReferrerRepository2
    @Inject lateinit var appAppearanceStorage: AppearanceProvider
    @Inject internal lateinit var appsFlyerInitializer: AppsFlyerInitializer
    @Inject lateinit var processInfo: ProcessHelper
    @Inject lateinit var appSchedulers: Schedulers2
    @Inject lateinit var debugLoginBroadcastReceiver: Provider<*>
    @Inject lateinit var daemonInitializer: DaemonInitializer
    @Inject lateinit var loggerInitializer: LoggingInitializer
    @Inject lateinit var scanUseCase: ScanManager
    @Inject lateinit var trackerInitializer: UcrInitializer
    @Inject lateinit var context: Provider<Context>
    @Inject lateinit var firebaseApp: Provider<FirebaseApp?>
    @Inject lateinit var ucr: UcrDispatcher
    @Inject lateinit var firebaseCrashlytics: Provider<FirebaseCrashlytics>
    @Inject lateinit var crashlyticsTree: Provider<*>
    @Inject lateinit var debugTree: Provider<*>
    @Inject lateinit var workerFactory: WorkerFactory

    /**
     * Android components that call AndroidInjection.inject, such as the tracking service, get
     * their dependencies through this injector, so it works only once onCreate has run the graph's
     * inject.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    /** WorkManager initialises itself on first use with the graph's WorkerFactory (ReminderWorker). */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        SafeBrowsingInitializer.init(this)

        val fallbackProvider = FallbackProviders.fallbackScheduler

        // Build the component and inject this application
        val builder = AppComponentBuilder(null)
        builder.application = this
        builder.build().inject(this)

        Trace.beginSection("")
        // Activate firebase
        firebaseApp.get()
        firebaseCrashlytics.get()

        loggerInitializer.initLogging()

        // Start all daemons
        daemonInitializer.startAll()

        // Tracking, appearance and scan work runs only in the main process. The install referrer
        // is read and sent by its daemon (InstallReferrerDaemon, started above): a second request
        // here raced it on the same referrer client and sent install_referrer twice.
        if (isMainProcess()) {
            trackerInitializer.start()
            appAppearanceStorage.init()

            // onErrorComplete turns a logged failure into completion, so the subscribe call
            // without an error handler never receives an error. The ignored subscription is why
            // onCreate suppresses CheckResult.
            scanUseCase.initialize()
                .doOnError(ScanErrorLogger())
                .onErrorComplete()
                .subscribeOn(appSchedulers.background())
                .subscribe()
        }

        // The key is set only after the daemon and main-process steps above have returned without
        // throwing.
        firebaseCrashlytics.get().setCustomKey("is_init_finished", true)

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        appsFlyerInitializer.initialize()

        // The receiver's provider is resolved, and so created, only when running in the main
        // process.
        processInfo.runForMainProcess({
            debugLoginBroadcastReceiver.get()
        })
        Trace.endSection()
    }
}
