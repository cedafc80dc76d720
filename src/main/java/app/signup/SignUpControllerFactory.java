package app.signup;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

/**
 * Subclasses return the AndroidInjector that create builds for the given controller object.
 */
public abstract class SignUpControllerFactory implements Factory {
    @Override
    public abstract AndroidInjector create(Object controller);
}
