/*
 * Injects a CheckInboxFragment. The inject method casts its argument, creates the presenter over
 * the value of protectionStatusProvider, wires that presenter with schedulers and Ucr via
 * ScreenInjector, and hands it to the fragment before the fragment's schedulers, Ucr and theme
 * delegate are set.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.checkinbox.CheckInboxFragment;
import app.checkinbox.CheckInboxMembersInjector;
import app.checkinbox.CheckInboxPresenter;
import app.features.UserAccountRepository;
import app.injection.ThemeInjector;
import app.screen.ViewInjector;

/**
 * Holds no providers, so construction is cheap. Each injection gives the fragment a new
 * CheckInboxPresenter (over the user repository) along with schedulers, Ucr and the theme delegate. The factory uses it
 * when switchId is 0.
 */
public final class CheckInboxViewControllerMembersInjector implements CheckInboxMembersInjector {

    /**
     * Nothing else is stored; each provider is read at injection time, so instance reuse depends
     * on the component's providers.
     */
    public final AppComponent component;

    public CheckInboxViewControllerMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        injectCheckInboxViewController((CheckInboxFragment) instance);
    }

    private CheckInboxFragment injectCheckInboxViewController(CheckInboxFragment instance) {
        // A value from protectionStatusProvider that is not a UserAccountRepository fails the cast
        // with ClassCastException, before anything is set on the fragment.
        ViewInjector.injectPresenter(instance, injectDummyLinkDevicePresenter(new CheckInboxPresenter((UserAccountRepository) this.component.protectionStatusProvider.get())));
        ViewInjector.injectAppSchedulers(instance, (app.rx.Schedulers2) this.component.appSchedulersProvider.get());
        ViewInjector.injectUcr(instance, (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get());
        ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
        return instance;
    }

    /**
     * Runs only on the freshly built presenter and returns it unchanged for nesting.
     */
    private CheckInboxPresenter injectDummyLinkDevicePresenter(CheckInboxPresenter instance) {
        ScreenInjector.injectAppSchedulers(instance, (app.rx.Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(instance, (tracking.source.UcrDispatcher) this.component.provideUcrProvider.get());
        return instance;
    }
}
