package app.onboarding;

import dagger.android.AndroidInjector;

/**
 * Base of the factories that build the injector for an OnboardingFragment: create takes the screen and
 * returns its injector.
 */
public abstract class OnboardingFactory implements AndroidInjector.Factory {
    @Override
    public abstract AndroidInjector create(Object instance);
}
