/*
 * Injects a ResolveThreatController within the AvActivity graph. The constructor caches a threat
 * network source over the app's threat record repository. It also caches a ThreatResolver built
 * from the parent's activityProvider, package info, threat list, that source, a default source and
 * the schedulers. Each inject() combines the resolver with three new handlers for delete, unignore
 * and ignore in ThreatOperations. It turns that into a ThreatUiTransformer presenter and injects
 * both the presenter and the controller.
 */
package app.inject;

import app.antivirus.threats.DeleteThreatsHandler;
import app.antivirus.threats.IgnoreThreatsHandler;
import app.antivirus.threats.UnIgnoreThreatsHandler;
import app.activity.ScreenInjector;
import app.android.platform.SystemServiceProvider;
import app.debugflags.ThreatResolver;
import app.dispatch.Product2;
import app.dispatch.ResolveThreatController;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.screen.ScreenMembersInjector;
import app.threat.ThreatUiTransformer;
import app.threat.operation.ThreatOperations;
import tracking.source.UcrDispatcher;

public final class ResolveThreatActivityInjector implements Product2 {
    public final javax.inject.Provider threatControllerProvider;

    /**
     * Cached once per injector. The resolver provider below takes it as input.
     */
    public final javax.inject.Provider threatNetworkProvider;

    public final AppComponent component;

    public ResolveThreatActivityInjector(AppComponent component, AvActivityComponent component2) {
        this.component = component;
        this.threatNetworkProvider = dagger.internal.DoubleCheck.provider(SystemServiceProvider.ofSource(component.threatRecordRepositoryProvider));
        // Must follow threatNetworkProvider. It reads component2.activityProvider at this point,
        // so that field must already be set.
        this.threatControllerProvider = dagger.internal.DoubleCheck.provider(app.delete.SwitchingProvider.create(component2.activityProvider, component.packageInfoFactory, component.threatListProvider, this.threatNetworkProvider, SystemServiceProvider.ofDefaultSource(), component.appSchedulersProvider));
    }

    private ThreatUiTransformer injectResolveThreatPresenter(ThreatUiTransformer resolveThreatPresenter) {
        ScreenInjector.injectAppSchedulers(resolveThreatPresenter, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(resolveThreatPresenter, (UcrDispatcher) this.component.firebaseProvider.get());
        return resolveThreatPresenter;
    }

    private ResolveThreatController injectResolveThreatViewController(ResolveThreatController resolveThreatController) {
        ThreatResolver threatResolver = (ThreatResolver) this.threatControllerProvider.get();
        AppComponent appComponent = this.component;
        // Each handler gets the event bus provider's value, cast to Moshi, and the UCR dispatcher.
        // These six provider calls repeat on every injection, while the resolver is the cached
        // one.
        ThreatOperations threatOperations = new ThreatOperations(threatResolver, new DeleteThreatsHandler((com.squareup.moshi.Moshi) appComponent.eventBusProvider.get(), (UcrDispatcher) appComponent.firebaseProvider.get()), new UnIgnoreThreatsHandler((com.squareup.moshi.Moshi) appComponent.eventBusProvider.get(), (UcrDispatcher) appComponent.firebaseProvider.get()), new IgnoreThreatsHandler((com.squareup.moshi.Moshi) appComponent.eventBusProvider.get(), (UcrDispatcher) appComponent.firebaseProvider.get()));
        // The presenter is given schedulers and UCR before it becomes the controller's presenter.
        ScreenMembersInjector.injectPresenter(resolveThreatController, injectResolveThreatPresenter(new ThreatUiTransformer(threatOperations)));
        ScreenMembersInjector.injectAppSchedulers(resolveThreatController, (Schedulers2) appComponent.appSchedulersProvider.get());
        ScreenMembersInjector.injectUcr(resolveThreatController, (UcrDispatcher) appComponent.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(resolveThreatController, AppComponent.provideSchedulerInjector(appComponent));
        return resolveThreatController;
    }

    @Override
    public void inject(Object obj) {
        // ClassCastException for anything that is not a ResolveThreatController.
        injectResolveThreatViewController((ResolveThreatController) obj);
    }
}
