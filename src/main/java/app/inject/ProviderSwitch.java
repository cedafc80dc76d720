/*
 * Provider that builds one of twenty-six screen injector factories, chosen by the index fixed at
 * construction. get switches on that index and passes both the owning activity component's app
 * component and its self reference into the factory it creates. Nothing is cached, so each get
 * returns a new factory object.
 */
package app.inject;

public final class ProviderSwitch implements javax.inject.Provider {
    /**
     * Indexes 0 to 24 have explicit cases; 25, or any other value including a negative one,
     * reaches the default branch.
     */
    public final int index;
    /**
     * The owning activity component; its component and self fields are read on every get.
     */
    public final AvActivityComponent component;

    public ProviderSwitch(AvActivityComponent avActivityComponent, int i) {
        this.index = i;
        this.component = avActivityComponent;
    }

    /**
     * Every branch constructs a new object, so this never returns null.
     */
    @Override
    public final Object get() {
        int i = this.index;
        AvActivityComponent avActivityComponent = this.component;
        // For example, index 7 builds a SplashSubcomponentFactory, which AvActivityComponent
        // registers for PlaceholderController, and index 6 builds a PresenterInjectorFactory,
        // registered for SplashController.
        switch (i) {
            case 0:
                return new SafeBrowsingBannerFactory(avActivityComponent.component, avActivityComponent.self);
            case 1:
                return new IgnoredThreatsFactory(avActivityComponent.component, avActivityComponent.self);
            case 2:
                return new SettingsButtonFactory(avActivityComponent.component, avActivityComponent.self);
            case 3:
                return new ItemFactory(avActivityComponent.component, avActivityComponent.self);
            case 4:
                return new AppVersionUpdateFactory(avActivityComponent.component, avActivityComponent.self);
            case 5:
                return new AllowPermissionsFactory(avActivityComponent.component, avActivityComponent.self);
            case 6:
                return new PresenterInjectorFactory(avActivityComponent.component, avActivityComponent.self);
            case 7:
                return new SplashSubcomponentFactory(avActivityComponent.component, avActivityComponent.self);
            case 8:
                return new ScreenFactory3(avActivityComponent.component, avActivityComponent.self);
            case 9:
                return new LastScanCardViewControllerFactory(avActivityComponent.component, avActivityComponent.self);
            case 10:
                return new OnboardingViewControllerFactory(avActivityComponent.component, avActivityComponent.self);
            case 11:
                return new ScannerBuilderFactory(avActivityComponent.component, avActivityComponent.self);
            case 12:
                return new OnboardingBuilderFactory(avActivityComponent.component, avActivityComponent.self);
            case 13:
                return new ActionScreenFactory(avActivityComponent.component, avActivityComponent.self);
            case 14:
                return new SafeBrowsingInjectorFactory(avActivityComponent.component, avActivityComponent.self);
            case 15:
                return new AppAppearanceControllerFactory(avActivityComponent.component, avActivityComponent.self);
            case 16:
                return new DebugViewControllerFactory(avActivityComponent.component, avActivityComponent.self);
            case 17:
                return new ScreenFactory2(avActivityComponent.component, avActivityComponent.self);
            case 18:
                return new ViewHolderFactory(avActivityComponent.component, avActivityComponent.self);
            case 19:
                return new SignUpInjectorFactory(avActivityComponent.component, avActivityComponent.self);
            case 20:
                return new PresenterViewControllerFactory(avActivityComponent.component, avActivityComponent.self);
            case 21:
                return new SignInFactory(avActivityComponent.component, avActivityComponent.self);
            case 22:
                return new ScreenFactory(avActivityComponent.component, avActivityComponent.self);
            case 23:
                return new SiteBlockedViewControllerFactory(avActivityComponent.component, avActivityComponent.self);
            case 24:
                return new NorneZoBuilderFactory(avActivityComponent.component, avActivityComponent.self);
            // AvActivityComponent sends index 25 here through providerK, which is mapped to
            // PermissionsScreen. Any other index outside 0 to 24 also gets this factory, since the
            // switch has no error case.
            default:
                return new SafeBrowsingPermissionsFactory(avActivityComponent.component, avActivityComponent.self);
        }
    }
}
