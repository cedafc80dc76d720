/*
 * Injects an OnboardingFragment within the BlockedActivity graph. The constructor caches two
 * repositories: one wraps the activity component's statusProvider, and one sits over the
 * application's required-steps provider. Each inject() builds a new OnboardingTransformer from
 * four repositories and gives it schedulers and UCR. It then sets the transformer as the
 * fragment's presenter and adds schedulers, UCR and a theme delegate to the fragment.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.di.ProviderFactory;
import app.features.AppInfoRepository;
import app.features.ProductRepository;
import app.features2.PurchaseFlowRepository;
import app.features2.RequiredStepRepository;
import app.injection.ThemeInjector;
import app.onboarding.OnboardingBuilder;
import app.onboarding.OnboardingFragment;
import app.rx.Schedulers2;
import app.screen.ScreenMembersInjector;
import app.tracking.OnboardingTransformer;
import tracking.source.UcrDispatcher;

public final class OnboardingMembersInjector implements OnboardingBuilder {
    /**
     * Read as the RequiredStepRepository and cached over the application's required-steps
     * provider.
     */
    public final javax.inject.Provider controllerProvider;

    /**
     * Read as the PurchaseFlowRepository. It is built over the account store and the parent's
     * statusProvider and cached once per injector.
     */
    public final javax.inject.Provider presenterProvider;

    public final AppComponent component;

    public OnboardingMembersInjector(AppComponent component2, BlockedActivityComponent component3) {
        this.component = component2;
        // Reads component3.statusProvider right now, so that field must already be set. Only this
        // provider is kept, not the parent component.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(component2.accountStore, new SwitchingProvider3(component3.statusProvider), 13));
        this.controllerProvider = dagger.internal.DoubleCheck.provider(new ProviderFactory(component2.requiredStepsProvider, 24));
    }

    /**
     * The presenter gets schedulers and UCR before it is attached to the fragment.
     */
    private OnboardingTransformer injectOnboardingPresenter(OnboardingTransformer onboardingPresenter) {
        ScreenInjector.injectAppSchedulers(onboardingPresenter, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(onboardingPresenter, (UcrDispatcher) this.component.firebaseProvider.get());
        return onboardingPresenter;
    }

    private OnboardingFragment injectOnboardingViewController(OnboardingFragment onboardingViewController) {
        // The four repositories follow the constructor's argument order. App info comes from
        // appVersionStorageProvider, products from homeStateProvider, and purchase flow and required steps
        // from the two providers built above.
        AppInfoRepository appInfoRepository = (AppInfoRepository) this.component.appVersionStorageProvider.get();
        ProductRepository productRepository = (ProductRepository) this.component.homeStateProvider.get();
        PurchaseFlowRepository purchaseFlowRepository = (PurchaseFlowRepository) this.presenterProvider.get();
        RequiredStepRepository requiredStepRepository = (RequiredStepRepository) this.controllerProvider.get();
        OnboardingTransformer onboardingPresenter = new OnboardingTransformer(appInfoRepository, productRepository, purchaseFlowRepository, requiredStepRepository);
        // The presenter is injected first and only then attached, so the fragment receives it
        // already filled.
        ScreenMembersInjector.injectPresenter(onboardingViewController, injectOnboardingPresenter(onboardingPresenter));
        ScreenMembersInjector.injectAppSchedulers(onboardingViewController, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenMembersInjector.injectUcr(onboardingViewController, (UcrDispatcher) this.component.firebaseProvider.get());
        // The theme delegate is supplied by the application component.
        ThemeInjector.injectThemeDelegate(onboardingViewController, AppComponent.provideSchedulerInjector(this.component));
        return onboardingViewController;
    }

    @Override
    public void inject(Object obj) {
        // ClassCastException for anything that is not an OnboardingFragment.
        injectOnboardingViewController((OnboardingFragment) obj);
    }
}
