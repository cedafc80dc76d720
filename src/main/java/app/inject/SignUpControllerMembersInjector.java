/*
 * Injects a SignUpController. A SignUpTransformer presenter is built and given schedulers and the
 * UCR dispatcher. The controller then gets schedulers, the UCR dispatcher, a theme delegate, an
 * email account picker and a validation rules factory. The constructor takes a
 * MarketingConsentProvider and builds two memoized providers: one for the marketing consent
 * repository and one for the account manager, read from the app context holder.
 */
package app.inject;

import android.accounts.AccountManager;
import app.activity.ScreenInjector;
import app.android.platform.SystemServiceProvider;
import app.auth.AuthValidationUseCaseImpl;
import app.auth.EmailValidator;
import app.auth.PasswordValidator;
import app.auth.SignUpUseCaseImpl;
import app.email.EmailAccountPicker;
import app.events.fallback.SignUpTransformer;
import app.features.UserAccountRepository;
import app.features2.MarketingConsentProvider;
import app.features2.MarketingConsentRepository;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.screen.ViewControllerInjector;
import app.signup.ValidationRulesFactory;
import app.inject2.BaseFactoryContract;
import app.signup.SignUpController;
import app.signup.SignUpControllerInjector;
import app.validation.RuleBasedValidator;
import tracking.source.UcrDispatcher;
import dagger.internal.DoubleCheck;

public final class SignUpControllerMembersInjector implements BaseFactoryContract {
    public final javax.inject.Provider accountManagerProvider;
    public final AppComponent component;
    public final javax.inject.Provider viewModelProvider;

    public SignUpControllerMembersInjector(AppComponent appComponent, MarketingConsentProvider marketingConsentProvider) {
        this.component = appComponent;
        // Memoized, so every sign-up use case created by this injector shares one marketing
        // consent repository.
        this.viewModelProvider = DoubleCheck.provider(new ModuleFactory(marketingConsentProvider, FallbackProviders.fallbackScheduler, 15));
        // Built on the first injection and then reused for every account picker.
        this.accountManagerProvider = DoubleCheck.provider(new SystemServiceProvider(appComponent.appContextHolder, 4));
    }

    private SignUpTransformer injectSignUpPresenter(SignUpTransformer signUpTransformer) {
        ScreenInjector.injectAppSchedulers(signUpTransformer, (Schedulers2) this.component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(signUpTransformer, (UcrDispatcher) this.component.firebaseProvider.get());
        return signUpTransformer;
    }

    private SignUpController injectSignUpViewController(SignUpController signUpController) {
        // The use case receives the user account repository, its own AuthValidationUseCaseImpl, a
        // separate PasswordValidator and the marketing consent repository. The email and password
        // validators passed alongside each wrap another new AuthValidationUseCaseImpl, three in
        // all per call.
        ViewControllerInjector.injectPresenter(signUpController, injectSignUpPresenter(new SignUpTransformer(AppComponent.provideUpgradeChecker(this.component), new SignUpUseCaseImpl((UserAccountRepository) this.component.protectionStatusProvider.get(), new AuthValidationUseCaseImpl(new EmailValidator(), new PasswordValidator()), new PasswordValidator(), (MarketingConsentRepository) this.viewModelProvider.get()), new RuleBasedValidator(), new auth.validation.EmailValidator(new AuthValidationUseCaseImpl(new EmailValidator(), new PasswordValidator())), new auth.validation.PasswordValidator(new AuthValidationUseCaseImpl(new EmailValidator(), new PasswordValidator())))));
        ViewControllerInjector.injectAppSchedulers(signUpController, (Schedulers2) this.component.appSchedulersProvider.get());
        ViewControllerInjector.injectUcr(signUpController, (UcrDispatcher) this.component.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(signUpController, AppComponent.provideSchedulerInjector(this.component));
        // The two SignUpControllerInjector calls run last, after the shared view-controller
        // fields; each call creates a new picker and a new rules factory.
        SignUpControllerInjector.injectEmailAutoComplete(signUpController, new EmailAccountPicker((AccountManager) this.accountManagerProvider.get()));
        SignUpControllerInjector.injectValidationRulesFactory(signUpController, new ValidationRulesFactory());
        return signUpController;
    }

    @Override
    public final void inject(Object signUpController) {
        injectSignUpViewController((SignUpController) signUpController);
    }
}
