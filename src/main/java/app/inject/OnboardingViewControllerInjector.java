/*
 * Injects an OnboardingFragment with an OnboardingTransformer built from four repositories, then
 * sets schedulers, a UcrDispatcher and a theme delegate. It is constructed directly from an
 * AvActivityComponent, whose injectorProvider feeds the purchase-flow repository, so that
 * repository depends on the activity's graph. The constructor caches the purchase-flow and
 * required-step providers with DoubleCheck, so every injection through one instance shares those
 * two repositories.
 */
package app.inject;

import app.di.ProviderFactory;
import app.features2.PurchaseFlowProvider;
import app.features2.PurchaseFlowRepository;
import app.features2.RequiredStepRepository;
import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingBuilder;
import app.tracking.OnboardingTransformer;
import app.activity.ScreenInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import app.features.AppInfoRepository;
import app.features.ProductRepository;
import app.rx.Schedulers2;
import app.injection.ThemeInjector;
import tracking.source.UcrDispatcher;

public final class OnboardingViewControllerInjector implements OnboardingBuilder {
   public final AppComponent component;
   public final Provider presenterProvider;
   public final Provider interactorProvider;

   public OnboardingViewControllerInjector(AppComponent component, AvActivityComponent it) {
      this.component = component;
      Provider injectorProvider = it.injectorProvider;
      // SwitchingProvider3 wraps the activity's injectorProvider. ModuleFactory case 13 then
      // combines it with the account store to produce what injection casts to
      // PurchaseFlowRepository.
      SwitchingProvider3 switchingProvider = new SwitchingProvider3(injectorProvider);
      PurchaseFlowProvider accountStore = component.accountStore;
      this.presenterProvider = DoubleCheck.provider(new ModuleFactory(accountStore, switchingProvider, 13));
      // ProviderFactory case 24 over requiredStepsProvider yields the RequiredStepRepository.
      this.interactorProvider = DoubleCheck.provider(new ProviderFactory(component.requiredStepsProvider, 24));
   }

   /**
    * Completes the presenter's schedulers and UcrDispatcher and returns it, so it can be built and
    * injected in one expression.
    */
   private OnboardingTransformer injectOnboardingPresenter(OnboardingTransformer presenter) {
      ScreenInjector.injectAppSchedulers(presenter, (Schedulers2)this.component.appSchedulersProvider.get());
      ScreenInjector.injectUcr(presenter, (UcrDispatcher)this.component.ucrProvider.get());
      return presenter;
   }

   private OnboardingFragment injectOnboardingViewController(OnboardingFragment fragment) {
      Provider appInfoProvider = this.component.appVersionStorageProvider;
      Provider productProvider = this.component.homeStateProvider;
      Provider purchaseFlowProvider = this.presenterProvider;
      Provider requiredStepProvider = this.interactorProvider;
      // appVersionStorageProvider and homeStateProvider are cast to AppInfoRepository and
      // ProductRepository. If a provider yields another type, injection throws ClassCastException
      // here. Argument order must stay app info, product, purchase flow, required steps.
      BaseViewInjector.injectPresenter(fragment, this.injectOnboardingPresenter(new OnboardingTransformer((AppInfoRepository)appInfoProvider.get(), (ProductRepository)productProvider.get(), (PurchaseFlowRepository)purchaseFlowProvider.get(), (RequiredStepRepository)requiredStepProvider.get())));
      BaseViewInjector.injectAppSchedulers(fragment, (Schedulers2)this.component.appSchedulersProvider.get());
      BaseViewInjector.injectUcr(fragment, (UcrDispatcher)this.component.ucrProvider.get());
      ThemeInjector.injectThemeDelegate(fragment, AppComponent.provideSchedulerInjector(this.component));
      return fragment;
   }

   @Override
   public final void inject(Object instance) {
      this.injectOnboardingViewController((OnboardingFragment)instance);
   }
}
