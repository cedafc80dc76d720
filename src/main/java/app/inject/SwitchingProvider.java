/*
 * Lazily produces injector factories for BlockedActivityComponent. Each instance stores the
 * component and an index. get() maps the index to one factory class and constructs it with the
 * component's application component and the component itself. Nothing is cached, so every get()
 * returns a new factory object.
 */
package app.inject;

public final class SwitchingProvider implements javax.inject.Provider {
    /**
     * Fixed at construction. Values 0 to 24 select a named case, and every other value, 25
     * included, goes to the default.
     */
    public final int index;
    /**
     * The owning activity component. Its component field supplies the application component for
     * each factory.
     */
    public final BlockedActivityComponent component;

    public SwitchingProvider(BlockedActivityComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    // Each index selects one injector factory of the activity component.
    @Override
    public final Object get() {
        int id = this.index;
        BlockedActivityComponent component = this.component;
        switch (id) {
            case 0:
                // component.self is the same object as component, so each factory receives the
                // activity component through its BlockedActivityComponent constructor.
                return new SafeBrowsingBannerFactory(component.component, component.self);
            case 1:
                return new IgnoredThreatsFactory(component.component, component.self);
            case 2:
                return new SettingsButtonFactory(component.component, component.self);
            case 3:
                return new ItemFactory(component.component, component.self);
            case 4:
                return new AppVersionUpdateFactory(component.component, component.self);
            case 5:
                return new AllowPermissionsFactory(component.component, component.self);
            case 6:
                return new PresenterInjectorFactory(component.component, component.self);
            case 7:
                return new SplashSubcomponentFactory(component.component, component.self);
            case 8:
                return new ScreenFactory3(component.component, component.self);
            case 9:
                return new LastScanCardViewControllerFactory(component.component, component.self);
            case 10:
                return new OnboardingViewControllerFactory(component.component, component.self);
            case 11:
                // Index 11 reaches the ScannerBuilderFactory overload for
                // BlockedActivityComponent, which sets id 0 and later builds
                // ScanResultsViewControllerInjector.
                return new ScannerBuilderFactory(component.component, component.self);
            case 12:
                // Index 12 gives an OnboardingBuilderFactory with id 0, which creates an
                // OnboardingMembersInjector on demand.
                return new OnboardingBuilderFactory(component.component, component.self);
            case 13:
                return new ActionScreenFactory(component.component, component.self);
            case 14:
                return new SafeBrowsingInjectorFactory(component.component, component.self);
            case 15:
                return new AppAppearanceControllerFactory(component.component, component.self);
            case 16:
                return new DebugViewControllerFactory(component.component, component.self);
            case 17:
                return new ScreenFactory2(component.component, component.self);
            case 18:
                return new ViewHolderFactory(component.component, component.self);
            case 19:
                return new SignUpInjectorFactory(component.component, component.self);
            case 20:
                return new PresenterViewControllerFactory(component.component, component.self);
            case 21:
                return new SignInFactory(component.component, component.self);
            case 22:
                return new ScreenFactory(component.component, component.self);
            case 23:
                return new SiteBlockedViewControllerFactory(component.component, component.self);
            case 24:
                // Example: norneZoProvider has index 24, so get() lands here. The factory gets id
                // 0, and a NorneZoController injected through it is handled by
                // NorneZoSubcomponent.
                return new NorneZoBuilderFactory(component.component, component.self);
            default:
                // Reached by index 25, which permissionsProvider uses, and by any index outside 0
                // to 24.
                return new SafeBrowsingPermissionsFactory(component.component, component.self);
        }
    }
}
