/*
 * Injects an UpdateFragment with a presenter built from a premium-status repository and an
 * app-update repository. It also sets schedulers, a UcrDispatcher, a theme delegate and a Play
 * Core AppUpdateManager. The constructor wires two DoubleCheck-cached providers, settingsProvider
 * and viewModelProvider, once per injector instance, so repeated inject calls on one instance
 * reuse their values. viewModelProvider takes settingsProvider as an input, so the order in which
 * the constructor assigns them matters.
 */
package app.inject;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import app.di.ProviderFactory;
import app.features2.AppUpdateRepository;
import app.features2.PremiumStatusRepository;
import app.android.platform.AppUpdateModule;
import app.android.platform.SystemServiceProvider;
import app.activity.ScreenInjector;
import javax.inject.Provider;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.rx.Schedulers2;
import app.appsflyer.ServiceProviderFactory;
import app.injection.ThemeInjector;
import tracking.source.UcrDispatcher;
import app.update.AppUpdateFactoryExt;
import app.update.AppUpdateInjector;
import app.update.UpdateFragment;
import app.update.ui.UpdateUiTransformer;

public final class AppVersionUpdateDelegateInjector implements AppUpdateFactoryExt {
   public final AppComponent component;
   public final Provider settingsProvider;
   public final Provider viewModelProvider;

   public AppVersionUpdateDelegateInjector(AppComponent component) {
      this.component = component;
      DelegateFactory listenerHolder = component.hermesConfigDelegate;
      // Wraps listenerHolder in ProviderFactory case 7 and caches it. Within this class it feeds
      // only settingsProvider.
      Provider scanPresenterProvider = DoubleCheck.provider(new ProviderFactory(listenerHolder, 7));
      Provider scheduleProvider = component.keyValueStorageProvider;
      SystemServiceProvider uuidProvider = component.contextWrapperFactory;
      Provider reportProvider = component.installSourceProvider;
      // ScanFactory case 11 combines key-value storage, the cached provider above, the context
      // wrapper factory and the install source. This field must be assigned before
      // viewModelProvider reads it below.
      this.settingsProvider = DoubleCheck.provider(new ScanFactory(scheduleProvider, scanPresenterProvider, uuidProvider, reportProvider, 11));
      InstanceFactory fallback = FallbackProviders.fallbackScheduler;
      // ModuleFactory case 11 pairs the component's update source with
      // FallbackProviders.fallbackScheduler, whose value is an absent Optional.
      Provider updateSourceProvider = DoubleCheck.provider(new ModuleFactory(component.updateSourceProvider, fallback, 11));
      SystemServiceProvider uuidFactory = component.contextWrapperFactory;
      // ServiceProviderFactory case 24 yields the object that injection casts to
      // AppUpdateRepository for the presenter.
      this.viewModelProvider = DoubleCheck.provider(new ServiceProviderFactory(uuidFactory, this.settingsProvider, updateSourceProvider, 24));
   }

   private UpdateUiTransformer injectAppVersionUpdatePresenter(UpdateUiTransformer presenter) {
      ScreenInjector.injectAppSchedulers(presenter, (Schedulers2)this.component.appSchedulersProvider.get());
      ScreenInjector.injectUcr(presenter, (UcrDispatcher)this.component.ucrProvider.get());
      return presenter;
   }

   private UpdateFragment injectAppVersionUpdateViewController(UpdateFragment fragment) {
      Provider premiumStatusProvider = this.component.protectionStateProvider;
      Provider appUpdateProvider = this.viewModelProvider;
      // Both repositories are read at injection time. viewModelProvider returns the same cached
      // repository on every call for this injector; how protectionStateProvider behaves is decided
      // by the component.
      BaseViewInjector.injectPresenter(fragment, this.injectAppVersionUpdatePresenter(new UpdateUiTransformer((PremiumStatusRepository)premiumStatusProvider.get(), (AppUpdateRepository)appUpdateProvider.get())));
      BaseViewInjector.injectAppSchedulers(fragment, (Schedulers2)this.component.appSchedulersProvider.get());
      BaseViewInjector.injectUcr(fragment, (UcrDispatcher)this.component.ucrProvider.get());
      ThemeInjector.injectThemeDelegate(fragment, AppComponent.provideSchedulerInjector(this.component));
      // A new context and AppUpdateManager are obtained on every injection.
      // checkNotNullFromProvides throws NullPointerException if the module returned null, before
      // anything is set on the fragment.
      Context context = SystemServiceProvider.createContext(this.component.application);
      AppUpdateManager appUpdateManager = AppUpdateModule.INSTANCE.provideAppUpdateManager(context);
      dagger.internal.Preconditions.checkNotNullFromProvides(appUpdateManager);
      AppUpdateInjector.injectAppUpdateManager(fragment, appUpdateManager);
      return fragment;
   }

   @Override
   public final void inject(Object instance) {
      this.injectAppVersionUpdateViewController((UpdateFragment)instance);
   }
}
