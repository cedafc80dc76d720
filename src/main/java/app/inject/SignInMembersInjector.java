/*
 * Injects a SignInController. It builds a SignInViewModel, gives it schedulers and the UCR
 * dispatcher, and installs it as the presenter. It then sets the controller's schedulers, UCR
 * dispatcher and theme delegate. Apart from what the app component's providers return, each
 * collaborator is created new on every injection.
 */
package app.inject;

import app.activity.ScreenInjector;
import app.auth.AuthValidationUseCaseImpl;
import app.auth.EmailValidator;
import app.auth.LoginUseCaseImpl;
import app.auth.PasswordValidator;
import app.auth.rx.SignInViewModel;
import app.features.UserAccountRepository;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.screen.ViewControllerInjector;
import app.inject2.BaseFactoryContract;
import signin.SignInController;
import tracking.source.UcrDispatcher;

public final class SignInMembersInjector implements BaseFactoryContract {
    public final AppComponent component;

    public SignInMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    private SignInViewModel injectSignInPresenter(SignInViewModel signInViewModel) {
        ScreenInjector.injectAppSchedulers(signInViewModel, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(signInViewModel, (UcrDispatcher) this.component.firebaseProvider.get());
        return signInViewModel;
    }

    private SignInController injectSignInViewController(SignInController signInController) {
        SignInController signInController2 = signInController;
        // The view model reads the user account repository twice, directly and inside
        // LoginUseCaseImpl, and also gets an upgrade checker and email and password validators.
        // The login use case and each of the two validators wrap their own new
        // AuthValidationUseCaseImpl, so three separate instances are made per call.
        ViewControllerInjector.injectPresenter(signInController2, injectSignInPresenter(new SignInViewModel((UserAccountRepository) this.component.protectionStatusProvider.get(), new LoginUseCaseImpl((UserAccountRepository) this.component.protectionStatusProvider.get(), new AuthValidationUseCaseImpl(new EmailValidator(), new PasswordValidator())), AppComponent.provideUpgradeChecker(this.component), new auth.validation.EmailValidator(new AuthValidationUseCaseImpl(new EmailValidator(), new PasswordValidator())), new auth.validation.PasswordValidator(new AuthValidationUseCaseImpl(new EmailValidator(), new PasswordValidator())))));
        ViewControllerInjector.injectAppSchedulers(signInController2, (Schedulers2) this.component.appSchedulersProvider.get());
        ViewControllerInjector.injectUcr(signInController2, (UcrDispatcher) this.component.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(signInController, AppComponent.provideSchedulerInjector(this.component));
        return signInController2;
    }

    @Override
    public final void inject(Object signInController) {
        injectSignInViewController((SignInController) signInController);
    }
}
