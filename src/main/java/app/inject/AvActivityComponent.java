/*
 * Holds the object graph scoped to one AvActivity and injects that activity. The constructor
 * creates twenty-six ProviderSwitch instances, each pointing back at this component with an index.
 * It also wires memoized providers that combine app-level providers with the activity instance.
 * inject casts its argument and runs injectAvActivity, which sets schedulers and the window state
 * repository. It then builds a DispatchingAndroidInjector keyed by class, so screens, services and
 * other classes injected later can look up their injector factory. The switches hand out factories
 * that receive both the app component and this component through self.
 */
package app.inject;

import about.AboutController;
import antivirus.AntivirusProviderFactory;
import app.activity.ActivityInjector;
import app.android.platform.DependencyProvider;
import app.android.platform.SystemServiceProvider;
import app.antivirus.dashboard.DashboardScreen;
import app.antivirus.dashboard.LastScanCardViewController;
import app.appearance.AppAppearanceController;
import app.avui.AvActivityInjector;
import app.billing3.PurchaseConstants;
import app.checkinbox.CheckInboxFragment;
import app.debug.DebugController;
import app.deeplink.PlaceholderController;
import app.deeplink.SplashController;
import app.deeplink2.DeeplinkHandler;
import app.di.ProviderFactory;
import app.dialog.DialogController;
import app.dispatch.ResolveThreatController;
import app.activity.WindowStateRepository;
import app.inject2.SiteBlockedScreen;
import app.model2.SettingsScreenController;
import app.model2.SettingsViewController;
import app.onboarding.OnboardingFragment;
import app.permissions2.AllowPermissionsViewController;
import account.profile.ProfileDetailsController;
import app.profilemenu.ProfileController;
import app.provider.SafeBrowsingBannerController;
import app.provider.SafeBrowsingPromoController;
import app.rx.Schedulers2;
import app.safebrowsing.permissions.PermissionsScreen;
import app.safebrowsing.ui.IgnoredThreatsController;
import app.scan.ui.ScanResultsController;
import signin.SignInController;
import app.signup.SignUpController;
import app.nornezo.NorneZoController;
import app.update.UpdateFragment;
import deeplink.DeeplinkIntentFactory;
import com.anchorfree.antivirusbackground.AntivirusScanService;
import com.anchorfree.filelogger.LoggerContentProvider;
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService;
import com.anchorfree.ultraav.ui.AvActivity;
import com.anchorfree.ultraav.ui.BlockedActivity;

public final class AvActivityComponent implements dagger.android.AndroidInjector {
    public final javax.inject.Provider activityProvider;
    public final AppComponent component;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider deeplinkHandlerProvider;
    /**
     * Wraps the AvActivity passed to the constructor; activityProvider and contextProvider memoize
     * it, and debugMenuHolder is built on it, so all of them start from that same activity
     * instance.
     */
    public final dagger.internal.InstanceFactory debugMenuProvider;
    public final javax.inject.Provider emptyProvider;
    public final javax.inject.Provider injectorProvider;
    /**
     * The lettered switches differ only in the index passed in the constructor, and that index,
     * not the letter, picks what ProviderSwitch.get builds; for example providerK uses 25, which
     * falls to the default branch.
     */
    public final ProviderSwitch providerA;
    public final ProviderSwitch providerB;
    public final ProviderSwitch providerC;
    public final ProviderSwitch providerD;
    public final ProviderSwitch providerE;
    public final ProviderSwitch providerF;
    public final ProviderSwitch providerG;
    public final ProviderSwitch providerH;
    public final ProviderSwitch providerI;
    public final ProviderSwitch providerJ;
    public final ProviderSwitch providerK;
    public final ProviderSwitch providerL;
    public final ProviderSwitch providerM;
    public final ProviderSwitch providerN;
    public final ProviderSwitch providerO;
    public final ProviderSwitch providerP;
    public final ProviderSwitch providerQ;
    public final ProviderSwitch providerR;
    public final ProviderSwitch providerS;
    public final ProviderSwitch providerT;
    public final ProviderSwitch providerU;
    public final ProviderSwitch providerV;
    public final ProviderSwitch providerW;
    public final ProviderSwitch providerX;
    public final ProviderSwitch providerY;
    public final ProviderSwitch providerZ;
    public final javax.inject.Provider serviceProvider;
    /**
     * Reference to this component that ProviderSwitch passes to each factory it builds.
     */
    public final AvActivityComponent self = this;
    public final ProviderFactory debugMenuHolder;

    public AvActivityComponent(AppComponent appComponent, AvActivity avActivity) {
        this.component = appComponent;
        // Each switch only stores this component and its index, so no factory is built here; a new
        // factory is created each time a switch's get is called.
        this.providerC = new ProviderSwitch(this, 10);
        this.providerD = new ProviderSwitch(this, 18);
        this.providerE = new ProviderSwitch(this, 19);
        this.providerF = new ProviderSwitch(this, 20);
        this.providerG = new ProviderSwitch(this, 21);
        this.providerH = new ProviderSwitch(this, 22);
        this.providerI = new ProviderSwitch(this, 23);
        this.providerJ = new ProviderSwitch(this, 24);
        this.providerK = new ProviderSwitch(this, 25);
        this.providerL = new ProviderSwitch(this, 0);
        this.providerM = new ProviderSwitch(this, 1);
        this.providerN = new ProviderSwitch(this, 2);
        this.providerO = new ProviderSwitch(this, 3);
        this.providerP = new ProviderSwitch(this, 4);
        this.providerQ = new ProviderSwitch(this, 5);
        this.providerR = new ProviderSwitch(this, 6);
        this.providerS = new ProviderSwitch(this, 7);
        this.providerT = new ProviderSwitch(this, 8);
        this.providerU = new ProviderSwitch(this, 9);
        this.providerV = new ProviderSwitch(this, 11);
        this.providerW = new ProviderSwitch(this, 12);
        this.providerX = new ProviderSwitch(this, 13);
        this.providerY = new ProviderSwitch(this, 14);
        this.providerZ = new ProviderSwitch(this, 15);
        this.providerA = new ProviderSwitch(this, 16);
        this.providerB = new ProviderSwitch(this, 17);
        SystemServiceProvider appContextHolder = appComponent.appContextHolder;
        // SingleCheck keeps the first handler the factory builds, and AppLaunchMembersInjector
        // reads this provider through its parent field, so both receive the same handler once it
        // exists.
        this.deeplinkHandlerProvider = dagger.internal.SingleCheck.provider(new ProviderFactory(appContextHolder, 17));
        // InstanceFactory.create rejects a null activity, so this component cannot be built
        // without one.
        this.debugMenuProvider = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(avActivity);
        this.debugMenuHolder = new ProviderFactory(this.debugMenuProvider, 27);
        // activityProvider and contextProvider both memoize the same wrapped activity, so each
        // yields that one instance.
        this.activityProvider = dagger.internal.SingleCheck.provider(this.debugMenuProvider);
        this.contextProvider = dagger.internal.SingleCheck.provider(this.debugMenuProvider);
        // emptyProvider must be assigned before serviceProvider is built from it; reading the
        // field earlier through this would pass null into the factory.
        this.emptyProvider = dagger.internal.DoubleCheck.provider(PurchaseConstants.purchaseDispatcher);
        dagger.internal.InstanceFactory defaultInstance = FallbackProviders.fallbackScheduler;
        // The fallback provider is local and memoized, and only serviceProvider reaches it.
        javax.inject.Provider fallbackServiceProvider = dagger.internal.DoubleCheck.provider(new SystemServiceProvider(defaultInstance, 21));
        javax.inject.Provider restoreHolder = appComponent.homeStateProvider;
        javax.inject.Provider deviceIdProvider = appComponent.notificationStateProvider;
        // serviceProvider combines the app component's home and notification state providers with
        // emptyProvider and the fallback provider; DoubleCheck gives one instance for the life of
        // this component.
        this.serviceProvider = dagger.internal.DoubleCheck.provider(new AntivirusProviderFactory(restoreHolder, this.emptyProvider, fallbackServiceProvider, deviceIdProvider, 8));
        javax.inject.Provider systemServiceProvider = appComponent.dashboardStateProvider;
        javax.inject.Provider userAccountRepositoryProvider = appComponent.protectionStatusProvider;
        javax.inject.Provider appSchedulersProvider = appComponent.appSchedulersProvider;
        javax.inject.Provider bluetoothProvider = appComponent.appVersionStorageProvider;
        SystemServiceProvider serviceHolder = appComponent.timeSourceFactory;
        // dependencyProvider is local and is reachable only through injectorProvider, which is
        // built next.
        javax.inject.Provider dependencyProvider = dagger.internal.DoubleCheck.provider(new DependencyProvider(systemServiceProvider, userAccountRepositoryProvider, appSchedulersProvider, bluetoothProvider, serviceHolder, 4));
        // injectorProvider reads contextProvider and serviceProvider, so both must be assigned
        // above this line or it would capture null.
        this.injectorProvider = dagger.internal.SingleCheck.provider(new AntivirusProviderFactory(this.contextProvider, systemServiceProvider, this.serviceProvider, dependencyProvider, 4));
    }

    /**
     * Sets fields in a fixed sequence: base activity fields, then the dispatching injector, the
     * deeplink handler, the deeplink intent factory and the debug menu holder. It returns the same
     * activity it was given.
     */
    private AvActivity injectAvActivity(AvActivity avActivity) {
        AvActivity avActivity2 = avActivity;
        AppComponent appComponent = this.component;
        ActivityInjector.injectAppSchedulers(avActivity2, (Schedulers2)appComponent.appSchedulersProvider.get());
        ActivityInjector.injectWindowStateRepository(avActivity2, (WindowStateRepository)appComponent.workerStatusProvider.get());
        // The map is rebuilt on every injection, and 31 is the exact entry count: five app-level
        // injectors plus twenty-six activity-level switches. buildOrThrow throws
        // IllegalArgumentException if a class is put twice, so every key must stay unique.
        com.google.common.collect.ImmutableMap injectorFactories = com.google.common.collect.ImmutableMap.builderWithExpectedSize(31)
                .put(AvActivity.class, appComponent.avActivityInjector).put(BlockedActivity.class, appComponent.blockedActivityInjector)
                .put(AntivirusScanService.class, appComponent.antivirusServiceInjector)
                .put(LoggerContentProvider.class, appComponent.loggerProviderInjector)
                .put(SafeBrowsingAccessibilityService.class, appComponent.safeBrowsingInjector)
                .put(CheckInboxFragment.class, this.providerC).put(ProfileController.class, this.providerD)
                .put(SignUpController.class, this.providerE).put(ProfileDetailsController.class, this.providerF)
                .put(SignInController.class, this.providerG).put(ResolveThreatController.class, this.providerH)
                .put(SiteBlockedScreen.class, this.providerI).put(NorneZoController.class, this.providerJ)
                .put(PermissionsScreen.class, this.providerK).put(SafeBrowsingBannerController.class, this.providerL)
                .put(IgnoredThreatsController.class, this.providerM).put(SettingsViewController.class, this.providerN)
                .put(SettingsScreenController.class, this.providerO).put(UpdateFragment.class, this.providerP)
                .put(AllowPermissionsViewController.class, this.providerQ).put(SplashController.class, this.providerR)
                .put(PlaceholderController.class, this.providerS).put(DashboardScreen.class, this.providerT)
                .put(LastScanCardViewController.class, this.providerU).put(ScanResultsController.class, this.providerV)
                .put(OnboardingFragment.class, this.providerW).put(AboutController.class, this.providerX)
                .put(SafeBrowsingPromoController.class, this.providerY).put(AppAppearanceController.class, this.providerZ)
                .put(DebugController.class, this.providerA).put(DialogController.class, this.providerB).buildOrThrow();
        // No string-keyed factories are registered, so the second map is empty.
        com.google.common.collect.ImmutableMap emptyFactories = com.google.common.collect.ImmutableMap.of();
        // The dispatcher is what later lets a class registered above find its factory; for
        // example, PermissionsScreen maps to providerK, whose index 25 yields a
        // SafeBrowsingPermissionsFactory.
        AvActivityInjector.injectDispatchingAndroidInjector(avActivity2, dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyFactories));
        AvActivityInjector.injectDeeplinkHandler(avActivity2, (DeeplinkHandler)this.deeplinkHandlerProvider.get());
        AvActivityInjector.injectAvDeepLinkProvider(avActivity2, (DeeplinkIntentFactory)appComponent.notificationFactory.get());
        // The holder itself is passed, and get is never called on it here, so nothing is built
        // from it during injection.
        AvActivityInjector.injectDebugMenu(avActivity2, this.debugMenuHolder);
        return avActivity2;
    }

    @Override
    public final void inject(Object avActivity) {
        // An argument that is not an AvActivity fails here with ClassCastException.
        this.injectAvActivity((AvActivity)avActivity);
    }
}
