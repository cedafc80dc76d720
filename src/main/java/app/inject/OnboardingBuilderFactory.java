/*
 * Picks the onboarding injector for an OnboardingFragment from the factory's id and parent. Id 0
 * pairs with a BlockedActivityComponent and yields an OnboardingMembersInjector. Any other id
 * pairs with an AvActivityComponent and yields an OnboardingViewControllerInjector.
 */
package app.inject;

import app.onboarding.OnboardingBuilder;
import app.onboarding.OnboardingFactory;
import app.onboarding.OnboardingFragment;
import dagger.android.AndroidInjector;

public final class OnboardingBuilderFactory extends OnboardingFactory {
    public int id;

    public final AppComponent component;

    /**
     * createBuilder casts this to the component type that the id implies. If the three-argument
     * constructor receives an id and parent that do not match, the cast ends in
     * ClassCastException.
     */
    public final AndroidInjector parentComponent;

    public OnboardingBuilderFactory(AppComponent component, AvActivityComponent component2) {
        this(component, component2, 1);
    }

    public OnboardingBuilderFactory(AppComponent component, BlockedActivityComponent component2) {
        this(component, component2, 0);
    }

    public OnboardingBuilderFactory(AppComponent component, AndroidInjector component2, int id) {
        this.id = id;
        this.component = component;
        this.parentComponent = component2;
    }

    public final OnboardingBuilder createBuilder(OnboardingFragment onboardingViewController) {
        int i = this.id;
        AppComponent appComponent = this.component;
        AndroidInjector parent = this.parentComponent;
        switch (i) {
            case 0:
                // A null fragment fails here with NullPointerException. The fragment is otherwise
                // not passed on.
                onboardingViewController.getClass();
                return new OnboardingMembersInjector(appComponent, (BlockedActivityComponent) parent);
            default:
                onboardingViewController.getClass();
                return new OnboardingViewControllerInjector(appComponent, (AvActivityComponent) parent);
        }
    }

    @Override
    public final AndroidInjector create( Object obj) {
        int i = this.id;
        Object createBuilder = null;
        switch (i) {
            case 0:
                // An argument that is not an OnboardingFragment fails the cast here with
                // ClassCastException.
                createBuilder = createBuilder((OnboardingFragment) obj);
                break;
            default:
                createBuilder = createBuilder((OnboardingFragment) obj);
                break;
        }
        return (AndroidInjector) createBuilder;
    }
}
