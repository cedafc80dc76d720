package app.inject;

import appearance.AppearanceProvider;
import app.di.ProviderFactory;
import features.AccountStore;
import app.features2.PurchaseFlowRepository;
import app.features2.RequiredStepRepository;
import app.onboarding.OnboardingFragment;
import app.screen.ViewInjector;
import app.tracking.OnboardingTransformer;
import platform.GenericFactory;
import app.activity.ScreenInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import app.features.AppInfoRepository;
import app.features.ProductRepository;
import app.rx.Schedulers2;
import screen.BaseViewInjector;
import app.injection.ThemeInjector;
import tracking.source.UcrDispatcher;

/**
 * Injects an OnboardingFragment. The two providers are built once per injector, so every fragment
 * injected through it draws from the same provider objects.
 */
public final class OnboardingViewControllerInjector implements ViewInjector {
   public final AppComponent component;
   public final Provider presenterProvider;
   public final Provider interactorProvider;

   public OnboardingViewControllerInjector(AppComponent component, AvActivityComponent it) {
      this.component = component;
      Provider injectorProvider = it.injectorProvider;
      // Wraps the activity component's injectorProvider so that the presenter provider can reach
      // activity-level bindings.
      SwitchingProvider2 switchingProvider = new SwitchingProvider2(injectorProvider);
      AccountStore accountStore = component.accountStore;
      this.presenterProvider = DoubleCheck.memoize(new GenericFactory(accountStore, switchingProvider, 13));
      this.interactorProvider = DoubleCheck.memoize(ProviderFactory.create(AppearanceProvider.provide(component.counterProvider)));
   }

   private OnboardingTransformer injectOnboardingPresenter(OnboardingTransformer presenter) {
      ScreenInjector.injectAppSchedulers(presenter, (Schedulers2)this.component.appSchedulersProvider.get());
      ScreenInjector.injectUcr(presenter, (UcrDispatcher)this.component.ucrProvider.get());
      return presenter;
   }

   /**
    * The presenter gets its own schedulers and UCR before it is handed to the fragment. The
    * fragment then receives its schedulers, UCR and theme.
    */
   private OnboardingFragment injectOnboardingViewController(OnboardingFragment fragment) {
      Provider appInfoProvider = this.component.facebookProvider;
      Provider productProvider = this.component.categoryRepositoryProvider;
      // By the casts below, presenterProvider supplies the PurchaseFlowRepository and
      // interactorProvider supplies the RequiredStepRepository.
      Provider purchaseFlowProvider = this.presenterProvider;
      Provider requiredStepProvider = this.interactorProvider;
      BaseViewInjector.injectPresenter(fragment, this.injectOnboardingPresenter(new OnboardingTransformer((AppInfoRepository)appInfoProvider.get(), (ProductRepository)productProvider.get(), (PurchaseFlowRepository)purchaseFlowProvider.get(), (RequiredStepRepository)requiredStepProvider.get())));
      BaseViewInjector.injectAppSchedulers(fragment, (Schedulers2)this.component.appSchedulersProvider.get());
      BaseViewInjector.injectUcr(fragment, (UcrDispatcher)this.component.ucrProvider.get());
      ThemeInjector.injectThemeDelegate(fragment, AppComponent.provideThemeDelegate(this.component));
      return fragment;
   }

   @Override
   public final void injectMembers(Object instance) {
      // An instance that is not an OnboardingFragment fails here with ClassCastException.
      this.injectOnboardingViewController((OnboardingFragment)instance);
   }
}
