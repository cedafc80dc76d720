/*
 * Member injection for AvApp, where each static method writes one dependency straight into a field
 * of the given app instance. There is no null check, and a later call for the same field replaces
 * the earlier value. The methods do not depend on each other, so they can run in any order. Fields
 * fed a javax.inject.Provider hold a factory rather than an object, so the app gets the dependency
 * only when it calls get(), and the binding's scope decides what each call returns.
 */
package app.injection;

import android.app.Application;

import com.anchorfree.ultraav.AvApp;

import app.activity.UcrInitializer;

import tracking.source.UcrDispatcher;

import app.debugflags.ScanManager;

import app.process.ProcessHelper;

import app.prefs.AppearanceProvider;

import app.rx.Schedulers2;

import app.appsflyer.AppsFlyerInitializer;

import app.daemon.DaemonInitializer;

import app.referrer2.InstallReferrerDataSource;

import app.logging2.LoggingInitializer;

public abstract class AvAppInjector {
   public static void injectActivityLifecycleCallbacks(AvApp app, Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
      app.activityLifecycleCallbacks = activityLifecycleCallbacks;
   }

   public static void injectAppAppearanceStorage(AvApp app, AppearanceProvider appAppearanceStorage) {
      app.appAppearanceStorage = appAppearanceStorage;
   }

   public static void injectAppSchedulers(AvApp app, Schedulers2 appSchedulers) {
      app.appSchedulers = appSchedulers;
   }

   public static void injectAppsFlyerInitializer(AvApp app, AppsFlyerInitializer appsFlyerInitializer) {
      app.appsFlyerInitializer = appsFlyerInitializer;
   }

   /**
    * Takes a Provider rather than a Context, so the context is resolved only when get() is called.
    */
   public static void injectContext(AvApp app, javax.inject.Provider context) {
      app.context = context;
   }

   public static void injectCrashlyticsTree(AvApp app, javax.inject.Provider crashlyticsTree) {
      app.crashlyticsTree = crashlyticsTree;
   }

   public static void injectDaemonInitializer(AvApp app, DaemonInitializer daemonInitializer) {
      app.daemonInitializer = daemonInitializer;
   }

   public static void injectDebugLoginBroadcastReceiver(AvApp app, javax.inject.Provider debugLoginBroadcastReceiver) {
      app.debugLoginBroadcastReceiver = debugLoginBroadcastReceiver;
   }

   public static void injectDebugTree(AvApp app, javax.inject.Provider debugTree) {
      app.debugTree = debugTree;
   }

   /**
    * dagger.android uses the DispatchingAndroidInjector stored here to hand out injectors for
    * Android components by their class.
    */
   public static void injectDispatchingAndroidInjector(AvApp app, dagger.android.DispatchingAndroidInjector dispatchingAndroidInjector) {
      app.dispatchingAndroidInjector = dispatchingAndroidInjector;
   }

   public static void injectFirebaseApp(AvApp app, javax.inject.Provider firebaseApp) {
      app.firebaseApp = firebaseApp;
   }

   public static void injectFirebaseCrashlytics(AvApp app, javax.inject.Provider firebaseCrashlytics) {
      app.firebaseCrashlytics = firebaseCrashlytics;
   }

   public static void injectInstallReferrerRepo(AvApp app, InstallReferrerDataSource installReferrerRepo) {
      app.installReferrerRepo = installReferrerRepo;
   }

   public static void injectLoggerInitializer(AvApp app, LoggingInitializer loggerInitializer) {
      app.loggerInitializer = loggerInitializer;
   }

   public static void injectProcessInfo(AvApp app, ProcessHelper processInfo) {
      app.processInfo = processInfo;
   }

   public static void injectScanUseCase(AvApp app, ScanManager scanUseCase) {
      app.scanUseCase = scanUseCase;
   }

   public static void injectTrackerInitializer(AvApp app, UcrInitializer trackerInitializer) {
      app.trackerInitializer = trackerInitializer;
   }

   public static void injectUcr(AvApp app, UcrDispatcher ucr) {
      app.ucr = ucr;
   }

   /**
    * Stores the WorkerFactory object itself, not a Provider, so that same instance stays in the
    * field unless this method is called again.
    */
   public static void injectWorkerFactory(AvApp app, androidx.work.WorkerFactory workerFactory) {
      app.workerFactory = workerFactory;
   }
}
