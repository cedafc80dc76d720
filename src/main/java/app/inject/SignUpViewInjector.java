/*
 * Injects a SignUpController. Each inject call builds a new SignUpTransformer presenter with its
 * use cases and validators, fills the presenter's schedulers and tracking dispatcher, and hands it
 * to the controller. It then sets the controller's schedulers, dispatcher, theme delegate, email
 * account picker and validation rules factory. The two DoubleCheck providers made in the
 * constructor are memoized, so their values are shared by every inject call on one instance;
 * everything else is created fresh each time.
 */
package app.inject;

import android.accounts.AccountManager;
import app.activity.ScreenInjector;
import app.auth.AuthValidationUseCaseImpl;
import app.auth.SignUpUseCaseImpl;
import app.email.EmailAccountPicker;
import app.events.fallback.SignUpTransformer;
import app.features.UserAccountRepository;
import app.features2.MarketingConsentProvider;
import app.features2.MarketingConsentRepository;
import app.injection.ThemeInjector;
import app.rx.Schedulers2;
import app.screen.ScreenMembersInjector;
import app.signup.ValidationRulesFactory;
import app.signup.SignUpController;
import app.signup.SignUpControllerInjector;
import app.inject2.BaseFactoryContract;
import app.validation.RuleBasedValidator;
import javax.inject.Provider;
import app.android.platform.SystemServiceProvider;
import dagger.internal.DoubleCheck;
import tracking.source.UcrDispatcher;
import auth.validation.EmailValidator;
import auth.validation.PasswordValidator;

public final class SignUpViewInjector implements BaseFactoryContract {
    public final AppComponent component;

    public final Provider emailAutoCompleteProvider;

    public final Provider accountManagerProvider;

    public SignUpViewInjector(AppComponent component, MarketingConsentProvider marketingConsentProvider) {
        this.component = component;
        // The cached value is the MarketingConsentRepository passed to SignUpUseCaseImpl below; it
        // is built from the MarketingConsentProvider given to the constructor.
        this.emailAutoCompleteProvider = DoubleCheck.provider(new ModuleFactory(marketingConsentProvider, FallbackProviders.fallbackScheduler, 15));
        // The cached value is cast to AccountManager and wrapped in an EmailAccountPicker for the
        // controller's email autocomplete.
        this.accountManagerProvider = DoubleCheck.provider(new SystemServiceProvider(component.appContextHolder, 4));
    }

    private SignUpTransformer injectSignUpPresenter(SignUpTransformer instance) {
        AppComponent component = this.component;

        ScreenInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
        ScreenInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
        return instance;
    }

    private SignUpController injectSignUpViewController(SignUpController instance) {
        AppComponent component = this.component;

        // The presenter's arguments are, in order: the upgrade checker; a SignUpUseCaseImpl using
        // the user account repository from protectionStatusProvider; a RuleBasedValidator; and
        // email and password validators. Each of those two validators wraps its own new
        // AuthValidationUseCaseImpl, so no validator instance is shared. The presenter is injected
        // before the controller receives it.
        ScreenMembersInjector.injectPresenter(instance, injectSignUpPresenter(new SignUpTransformer(AppComponent.provideUpgradeChecker(this.component), new SignUpUseCaseImpl(((UserAccountRepository) component.protectionStatusProvider.get()), new AuthValidationUseCaseImpl(new app.auth.EmailValidator(), new app.auth.PasswordValidator()), new app.auth.PasswordValidator(), ((MarketingConsentRepository) this.emailAutoCompleteProvider.get())), new RuleBasedValidator(), new EmailValidator(new AuthValidationUseCaseImpl(new app.auth.EmailValidator(), new app.auth.PasswordValidator())), new PasswordValidator(new AuthValidationUseCaseImpl(new app.auth.EmailValidator(), new app.auth.PasswordValidator())))));
        ScreenMembersInjector.injectAppSchedulers(instance, (Schedulers2) component.appSchedulersProvider.get());
        ScreenMembersInjector.injectUcr(instance, (UcrDispatcher) component.firebaseProvider.get());
        ThemeInjector.injectThemeDelegate(instance, AppComponent.provideSchedulerInjector(this.component));
        SignUpControllerInjector.injectEmailAutoComplete(instance, new EmailAccountPicker(((AccountManager) this.accountManagerProvider.get())));
        SignUpControllerInjector.injectValidationRulesFactory(instance, new ValidationRulesFactory());
        return instance;
    }

    @Override
    public final void inject(Object instance) {
        injectSignUpViewController((SignUpController) instance);
    }
}
