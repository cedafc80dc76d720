/*
 * Injects an UpdateFragment: it builds an UpdateUiTransformer from premium-status and app-update
 * repositories, then sets schedulers, a UcrDispatcher, a theme delegate and an AppUpdateManager on
 * the fragment. The constructor caches two providers per instance with DoubleCheck.
 * settingsProvider feeds viewModelProvider, so it is assigned first. Its wiring matches
 * AppVersionUpdateDelegateInjector step for step, so a change to one usually needs the same change
 * in the other.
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

public final class AppVersionUpdateInjector implements AppUpdateFactoryExt {
   public final AppComponent component;
   public final Provider settingsProvider;
   public final Provider viewModelProvider;

   public AppVersionUpdateInjector(AppComponent component) {
      this.component = component;
      DelegateFactory listenerHolder = component.hermesConfigDelegate;
      // listenerHolder is wrapped in ProviderFactory case 7 and cached; its only consumer here is
      // the ScanFactory below.
      Provider scanPresenterProvider = DoubleCheck.provider(new ProviderFactory(listenerHolder, 7));
      Provider scheduleProvider = component.keyValueStorageProvider;
      SystemServiceProvider uuidProvider = component.contextWrapperFactory;
      Provider reportProvider = component.installSourceProvider;
      // Four inputs go through ScanFactory case 11: key-value storage, the cached provider above,
      // the context wrapper factory and the install source.
      this.settingsProvider = DoubleCheck.provider(new ScanFactory(scheduleProvider, scanPresenterProvider, uuidProvider, reportProvider, 11));
      InstanceFactory fallback = FallbackProviders.fallbackScheduler;
      // The update source gets FallbackProviders.fallbackScheduler as its fallback through
      // ModuleFactory case 11.
      Provider updateSourceProvider = DoubleCheck.provider(new ModuleFactory(component.updateSourceProvider, fallback, 11));
      SystemServiceProvider uuidFactory = component.contextWrapperFactory;
      // This reads this.settingsProvider, so moving this line above that assignment would pass
      // null into the factory.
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
      // Repositories are fetched when inject runs. For this injector the app-update repository is
      // always the same cached instance.
      BaseViewInjector.injectPresenter(fragment, this.injectAppVersionUpdatePresenter(new UpdateUiTransformer((PremiumStatusRepository)premiumStatusProvider.get(), (AppUpdateRepository)appUpdateProvider.get())));
      BaseViewInjector.injectAppSchedulers(fragment, (Schedulers2)this.component.appSchedulersProvider.get());
      BaseViewInjector.injectUcr(fragment, (UcrDispatcher)this.component.ucrProvider.get());
      ThemeInjector.injectThemeDelegate(fragment, AppComponent.provideSchedulerInjector(this.component));
      // Each injection creates a context and an AppUpdateManager. A null manager throws
      // NullPointerException at checkNotNullFromProvides before it is injected.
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
