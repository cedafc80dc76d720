package app.onboarding;

import dagger.android.AndroidInjector;

/**
 * The injector of an OnboardingFragment, as its factory returns it.
 */
public interface OnboardingBuilder extends AndroidInjector {
}
