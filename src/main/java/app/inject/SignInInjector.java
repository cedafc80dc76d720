/*
 * Wires a SignInController. inject builds a SignInViewModel presenter, gives it schedulers and
 * UCR, and then sets it on the controller with schedulers, UCR and theme delegate. Nothing is
 * cached, so each inject call makes every object anew.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.auth.AuthValidationUseCaseImpl;
import app.auth.LoginUseCaseImpl;
import app.auth.rx.SignInViewModel;
import app.features.UserAccountRepository;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.screen.ViewInjector;
import auth.validation.EmailValidator;
import auth.validation.PasswordValidator;
import signin.SignInController;
import app.inject2.BaseFactoryContract;
import tracking.source.UcrDispatcher;

@SuppressWarnings("all") public final class SignInInjector implements BaseFactoryContract {
  public final AppComponent component;

  public SignInInjector(AppComponent component) {
    this.component = component;
  }

  /**
   * Sets schedulers and UCR on the new view model and returns it, so the call nests inside
   * injectPresenter.
   */
  private SignInViewModel injectSignInPresenter(SignInViewModel instance) {
    ScreenInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ScreenInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    return instance;
  }

  private SignInController injectSignInViewController(SignInController instance) {
    // protectionStatusProvider.get() is called twice, once for the view model and once for the
    // login use case. Three separate AuthValidationUseCaseImpl objects back the login use case and
    // the two auth.validation validators. Each of them has its own new app.auth validators.
    ViewInjector.injectPresenter(instance, injectSignInPresenter(new SignInViewModel(
        (UserAccountRepository) this.component.protectionStatusProvider.get(),
        new LoginUseCaseImpl(
            (UserAccountRepository) this.component.protectionStatusProvider.get(),
            new AuthValidationUseCaseImpl(new app.auth.EmailValidator(), new app.auth.PasswordValidator())),
        AppComponent.provideUpgradeChecker(this.component),
        new EmailValidator(new AuthValidationUseCaseImpl(new app.auth.EmailValidator(), new app.auth.PasswordValidator())),
        new PasswordValidator(new AuthValidationUseCaseImpl(new app.auth.EmailValidator(), new app.auth.PasswordValidator())))));
    // The view's schedulers and UCR come from fresh provider calls, apart from the presenter's.
    ViewInjector.injectAppSchedulers(instance, (Schedulers2) this.component.appSchedulersProvider.get());
    ViewInjector.injectUcr(instance, (UcrDispatcher) this.component.ucrProvider.get());
    ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
    return instance;
  }

  @Override
  public void inject(Object signInController) {
    // Arguments that are not a SignInController throw ClassCastException.
    injectSignInViewController((SignInController) signInController);
  }
}
