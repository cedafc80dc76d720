/*
 * Builds the injection graph for one BlockedActivity on top of the application component and fills
 * the activity's fields. The constructor creates twenty-six lazy SwitchingProvider entries, one
 * per screen or controller class, plus cached providers for the activity, deep-link handling,
 * billing and status. inject(Object) then casts to BlockedActivity and injects schedulers, window
 * state, a class-keyed DispatchingAndroidInjector, and deep-link and debug-menu helpers. Child
 * injectors such as the onboarding and threat ones read fields like statusProvider and
 * activityProvider when they are built, so those fields must be set by then.
 */
package app.inject;

import app.activity.ActivityInjector;
import antivirus.AntivirusProviderFactory;
import app.activity.WindowStateRepository;
import app.android.platform.SystemServiceProvider;
import app.antivirus.dashboard.DashboardScreen;
import app.antivirus.dashboard.LastScanCardViewController;
import app.appearance.AppAppearanceController;
import deeplink.DeeplinkIntentFactory;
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
import app.inject2.SiteBlockedScreen;
import app.model2.SettingsScreenController;
import app.model2.SettingsViewController;
import app.onboarding.OnboardingFragment;
import app.permissions2.AllowPermissionsViewController;
import app.profilemenu.ProfileController;
import app.provider.SafeBrowsingBannerController;
import app.provider.SafeBrowsingPromoController;
import app.rx.Schedulers2;
import app.safebrowsing.permissions.PermissionsScreen;
import app.safebrowsing.ui.IgnoredThreatsController;
import app.scan.ui.ScanResultsController;
import app.signup.SignUpController;
import app.nornezo.NorneZoController;
import app.update.UpdateFragment;
import about.AboutController;
import account.profile.ProfileDetailsController;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import signin.SignInController;
import com.anchorfree.antivirusbackground.AntivirusScanService;
import com.anchorfree.filelogger.LoggerContentProvider;
import com.anchorfree.safebrowsing.domain.SafeBrowsingAccessibilityService;
import com.anchorfree.ultraav.ui.AvActivity;
import com.anchorfree.ultraav.ui.BlockedActivity;

/**
 * Each instance is bound, through activityProvider, to the BlockedActivity given to its
 * constructor.
 */
public final class BlockedActivityComponent implements AndroidInjector {
    /**
     * Cached provider that always returns the BlockedActivity passed to the constructor.
     * ResolveThreatInjector and debugMenuHolder build on it.
     */
    public final javax.inject.Provider activityProvider;
    /**
     * Billing graph entry cached with DoubleCheck, so every caller on this component gets one
     * instance. statusProvider depends on it.
     */
    public final javax.inject.Provider billingProvider;
    /**
     * Uncached factory over activityProvider. The activity receives the factory object itself as
     * its debug menu, not a value taken from it.
     */
    public final ProviderFactory debugMenuHolder;
    /**
     * Deep-link handler built from the application's context holder and cached by SingleCheck on
     * the first get().
     */
    public final javax.inject.Provider deeplinkHandlerProvider;
    /**
     * DoubleCheck wrapper around the shared PurchaseConstants.purchaseDispatcher provider.
     * billingProvider reads through it.
     */
    public final javax.inject.Provider purchaseDispatcherProvider;
    /**
     * Status provider cached by SingleCheck. OnboardingMembersInjector wraps it when it is built.
     */
    public final javax.inject.Provider statusProvider;

    /**
     * Each SwitchingProvider below holds this component and an index. Its get() builds a new
     * injector factory for that index without caching, and injectBlockedActivity puts these
     * providers into the class-keyed map.
     */
    public final SwitchingProvider aboutProvider;
    public final SwitchingProvider appAppearanceProvider;
    public final SwitchingProvider debugProvider;
    public final SwitchingProvider dialogProvider;
    /**
     * Points to this same instance, and SwitchingProvider.get() passes it to each factory's
     * BlockedActivityComponent constructor. Its initializer runs before the constructor body, so
     * it is set before any provider below exists.
     */
    public final app.inject.BlockedActivityComponent self = this;
    public final SwitchingProvider checkInboxProvider;
    public final SwitchingProvider profileProvider;
    public final SwitchingProvider signUpProvider;
    public final SwitchingProvider profileDetailsProvider;
    public final SwitchingProvider signInProvider;
    public final SwitchingProvider resolveThreatProvider;
    public final SwitchingProvider siteBlockedProvider;
    public final SwitchingProvider norneZoProvider;
    public final SwitchingProvider permissionsProvider;
    public final SwitchingProvider safeBrowsingBannerProvider;
    public final SwitchingProvider ignoredThreatsProvider;
    public final SwitchingProvider settingsViewProvider;
    public final SwitchingProvider settingsScreenProvider;
    public final SwitchingProvider updateProvider;
    public final SwitchingProvider permissionsControllerProvider;
    public final SwitchingProvider splashControllerProvider;
    public final SwitchingProvider placeholderProvider;
    public final SwitchingProvider dashboardProvider;
    public final SwitchingProvider lastScanCardProvider;
    public final SwitchingProvider scanResultsProvider;
    public final SwitchingProvider onboardingProvider;
    public final SwitchingProvider safeBrowsingPromoProvider;
    /**
     * The application component whose providers the whole graph reuses.
     */
    public final AppComponent component;

    /**
     * Order matters only among the cached providers at the end. A provider that is passed as an
     * argument must be assigned first, or the wrapper would capture null. The SwitchingProvider
     * entries only store an index and do no work here.
     */
    public BlockedActivityComponent(AppComponent component2, BlockedActivity blockedActivity) {
        this.component = component2;
        this.checkInboxProvider = new SwitchingProvider(this, 10);
        this.profileProvider = new SwitchingProvider(this, 18);
        this.signUpProvider = new SwitchingProvider(this, 19);
        this.profileDetailsProvider = new SwitchingProvider(this, 20);
        this.signInProvider = new SwitchingProvider(this, 21);
        this.resolveThreatProvider = new SwitchingProvider(this, 22);
        this.siteBlockedProvider = new SwitchingProvider(this, 23);
        this.norneZoProvider = new SwitchingProvider(this, 24);
        // Index 25 matches no case in SwitchingProvider.get(), so this entry takes the default
        // branch and yields a SafeBrowsingPermissionsFactory.
        this.permissionsProvider = new SwitchingProvider(this, 25);
        this.safeBrowsingBannerProvider = new SwitchingProvider(this, 0);
        this.ignoredThreatsProvider = new SwitchingProvider(this, 1);
        this.settingsViewProvider = new SwitchingProvider(this, 2);
        this.settingsScreenProvider = new SwitchingProvider(this, 3);
        this.updateProvider = new SwitchingProvider(this, 4);
        this.permissionsControllerProvider = new SwitchingProvider(this, 5);
        this.placeholderProvider = new SwitchingProvider(this, 7);
        this.splashControllerProvider = new SwitchingProvider(this, 6);
        this.dashboardProvider = new SwitchingProvider(this, 8);
        this.lastScanCardProvider = new SwitchingProvider(this, 9);
        this.scanResultsProvider = new SwitchingProvider(this, 11);
        this.onboardingProvider = new SwitchingProvider(this, 12);
        this.aboutProvider = new SwitchingProvider(this, 13);
        this.safeBrowsingPromoProvider = new SwitchingProvider(this, 14);
        this.appAppearanceProvider = new SwitchingProvider(this, 15);
        this.debugProvider = new SwitchingProvider(this, 16);
        this.dialogProvider = new SwitchingProvider(this, 17);
        // The deep-link handler is built from the application component's context holder, not from
        // the activity.
        SystemServiceProvider appContextHolder = component2.appContextHolder;
        this.deeplinkHandlerProvider = dagger.internal.SingleCheck.provider(new ProviderFactory(appContextHolder, 17));
        // InstanceFactory wraps the given activity, and SingleCheck hands back that same object on
        // every get().
        this.activityProvider = dagger.internal.SingleCheck.provider(dagger.internal.InstanceFactory.create(blockedActivity));
        // Must follow activityProvider, which it captures. It is not wrapped in a cache, so each
        // get() asks the factory again.
        this.debugMenuHolder = new ProviderFactory(this.activityProvider, 27);
        // Must be set before billingProvider, which receives it as an argument.
        this.purchaseDispatcherProvider = dagger.internal.DoubleCheck.provider(PurchaseConstants.purchaseDispatcher);
        // fallbackScheduler feeds only the local defaultSourceProvider that billing uses.
        dagger.internal.InstanceFactory defaultInstance = FallbackProviders.fallbackScheduler;
        javax.inject.Provider defaultSourceProvider = dagger.internal.DoubleCheck.provider(new SystemServiceProvider(defaultInstance, 21));
        // Combines home state, the purchase dispatcher, the default source and notification state.
        // DoubleCheck makes the result a single instance for this component.
        this.billingProvider = dagger.internal.DoubleCheck.provider(new AntivirusProviderFactory(component2.homeStateProvider, this.purchaseDispatcherProvider, defaultSourceProvider, component2.notificationStateProvider, 8));
        // Local cached provider built from dashboard state, protection status, schedulers, app
        // version storage and the time source. Only statusProvider receives it.
        javax.inject.Provider purchaseStatusProvider = dagger.internal.DoubleCheck.provider(new app.android.platform.DependencyProvider(component2.dashboardStateProvider, component2.protectionStatusProvider, component2.appSchedulersProvider, component2.appVersionStorageProvider, component2.timeSourceFactory, 4));
        // Comes last because it depends on activityProvider, billingProvider and
        // purchaseStatusProvider. SingleCheck caches one value, though concurrent first calls may
        // run the underlying factory more than once.
        this.statusProvider = dagger.internal.SingleCheck.provider(new AntivirusProviderFactory(this.activityProvider, component2.dashboardStateProvider, this.billingProvider, purchaseStatusProvider, 4));
    }

    /**
     * Fills the activity's fields in a fixed order and returns the same object. Each call builds a
     * fresh class map and a new DispatchingAndroidInjector for the activity.
     */
    private BlockedActivity injectBlockedActivity(BlockedActivity blockedActivity) {
        AppComponent appComponent = this.component;
        // Schedulers and window state come from the application component. The window state is
        // workerStatusProvider's value cast to WindowStateRepository.
        ActivityInjector.injectAppSchedulers(blockedActivity, (Schedulers2) appComponent.appSchedulersProvider.get());
        ActivityInjector.injectWindowStateRepository(blockedActivity, (WindowStateRepository) appComponent.workerStatusProvider.get());
        // AndroidInjector factories keyed by the class they inject.
        com.google.common.collect.ImmutableMap injectorFactories = com.google.common.collect.ImmutableMap.builderWithExpectedSize(31)
                .put(AvActivity.class, appComponent.avActivityInjector)
                .put(BlockedActivity.class, appComponent.blockedActivityInjector)
                .put(AntivirusScanService.class, appComponent.antivirusServiceInjector)
                .put(LoggerContentProvider.class, appComponent.loggerProviderInjector)
                .put(SafeBrowsingAccessibilityService.class, appComponent.safeBrowsingInjector)
                .put(CheckInboxFragment.class, this.checkInboxProvider)
                .put(ProfileController.class, this.profileProvider)
                .put(SignUpController.class, this.signUpProvider)
                .put(ProfileDetailsController.class, this.profileDetailsProvider)
                .put(SignInController.class, this.signInProvider)
                .put(ResolveThreatController.class, this.resolveThreatProvider)
                .put(SiteBlockedScreen.class, this.siteBlockedProvider)
                .put(NorneZoController.class, this.norneZoProvider)
                .put(PermissionsScreen.class, this.permissionsProvider)
                .put(SafeBrowsingBannerController.class, this.safeBrowsingBannerProvider)
                .put(IgnoredThreatsController.class, this.ignoredThreatsProvider)
                .put(SettingsViewController.class, this.settingsViewProvider)
                .put(SettingsScreenController.class, this.settingsScreenProvider)
                .put(UpdateFragment.class, this.updateProvider)
                .put(AllowPermissionsViewController.class, this.permissionsControllerProvider)
                .put(PlaceholderController.class, this.placeholderProvider)
                .put(SplashController.class, this.splashControllerProvider)
                .put(DashboardScreen.class, this.dashboardProvider)
                .put(LastScanCardViewController.class, this.lastScanCardProvider)
                .put(ScanResultsController.class, this.scanResultsProvider)
                .put(OnboardingFragment.class, this.onboardingProvider)
                .put(AboutController.class, this.aboutProvider)
                .put(SafeBrowsingPromoController.class, this.safeBrowsingPromoProvider)
                .put(AppAppearanceController.class, this.appAppearanceProvider)
                .put(DebugController.class, this.debugProvider)
                .put(DialogController.class, this.dialogProvider)
                .build();
        // This empty map is the dispatcher's second map, so only the class-keyed entries can
        // resolve injectors.
        com.google.common.collect.ImmutableMap emptyMap = com.google.common.collect.ImmutableMap.of();
        // The class map holds five application-level factories and this component's twenty-six
        // SwitchingProvider entries, thirty-one in all, which matches the builder's expected size.
        // Guava's build() throws on a duplicate key. Example: a NorneZoController looks up
        // norneZoProvider, whose index 24 gives a NorneZoBuilderFactory with id 0, which then
        // builds a NorneZoSubcomponent.
        AvActivityInjector.injectDispatchingAndroidInjector(blockedActivity, dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap));
        // The deep-link handler provider belongs to this component. The deep-link intent factory on
        // the next line belongs to the application component.
        AvActivityInjector.injectDeeplinkHandler(blockedActivity, (DeeplinkHandler) this.deeplinkHandlerProvider.get());
        // The application's notificationFactory value is used as the DeeplinkIntentFactory.
        AvActivityInjector.injectAvDeepLinkProvider(blockedActivity, (DeeplinkIntentFactory) appComponent.notificationFactory.get());
        // Passes the uncached factory itself rather than an instance obtained from it.
        AvActivityInjector.injectDebugMenu(blockedActivity, this.debugMenuHolder);
        return blockedActivity;
    }

    @Override
    public void inject(Object obj) {
        // Any object that is not a BlockedActivity fails with ClassCastException before any field
        // is injected.
        injectBlockedActivity((BlockedActivity) obj);
    }
}
