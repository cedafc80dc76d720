package app.inject;

import app.activity.ScreenInjector;
import app.android.platform.SourceProvider;
import app.appearance.AppearanceProviderFactory;
import app.di.ProviderFactory;
import app.features.AppInfoRepository;
import app.features.ProductRepository;
import app.features2.PurchaseFlowRepository;
import app.features2.RequiredStepRepository;
import app.injection.ThemeInjector;
import app.onboarding.OnboardingBuilder;
import app.onboarding.OnboardingViewController;
import app.rx.Schedulers2;
import app.screen.ScreenMembersInjector;
import app.tracking.OnboardingPresenter;
import tracking.source.UcrDispatcher;

/**
 * Onboarding injector for the blocked-activity component. It takes that component's
 * statusProvider, wrapped in SwitchingProvider3.
 */
public final class OnboardingMembersInjector implements OnboardingBuilder {
    public final javax.inject.Provider controllerProvider;

    public final javax.inject.Provider presenterProvider;

    public final AppComponent component;

    public OnboardingMembersInjector(AppComponent component2, BlockedActivityComponent component3) {
        this.component = component2;
        // Both providers are wrapped once per injector instance, and every injection reads the
        // same wrappers.
        this.presenterProvider = dagger.internal.DoubleCheck.of(new SourceProvider(component2.accountStore, new SwitchingProvider3(component3.statusProvider), 13));
        this.controllerProvider = dagger.internal.DoubleCheck.of(ProviderFactory.create(AppearanceProviderFactory.create(component2.counterProvider)));
    }

    private OnboardingPresenter injectOnboardingPresenter(OnboardingPresenter onboardingPresenter) {
        ScreenInjector.injectAppSchedulers(onboardingPresenter, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(onboardingPresenter, (UcrDispatcher) this.component.firebaseProvider.get());
        return onboardingPresenter;
    }

    private OnboardingViewController injectOnboardingViewController(OnboardingViewController onboardingViewController) {
        // The four repositories follow the constructor's argument order. App info comes from
        // bluetoothProvider, products from restoreHolder, and purchase flow and required steps
        // from the two providers built above.
        AppInfoRepository appInfoRepository = (AppInfoRepository) this.component.bluetoothProvider.get();
        ProductRepository productRepository = (ProductRepository) this.component.restoreHolder.get();
        PurchaseFlowRepository purchaseFlowRepository = (PurchaseFlowRepository) this.presenterProvider.get();
        RequiredStepRepository requiredStepRepository = (RequiredStepRepository) this.controllerProvider.get();
        OnboardingPresenter onboardingPresenter = new OnboardingPresenter(appInfoRepository, productRepository, purchaseFlowRepository, requiredStepRepository);
        // The presenter gets schedulers and UCR before it is set on the controller.
        ScreenMembersInjector.injectPresenter(onboardingViewController, injectOnboardingPresenter(onboardingPresenter));
        ScreenMembersInjector.injectAppSchedulers(onboardingViewController, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenMembersInjector.injectUcr(onboardingViewController, (UcrDispatcher) this.component.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(onboardingViewController, AppComponent.provideSchedulerInjector(this.component));
        return onboardingViewController;
    }

    @Override
    public void injectMembers(Object obj) {
        // ClassCastException for anything that is not an OnboardingViewController.
        injectOnboardingViewController((OnboardingViewController) obj);
    }
}
