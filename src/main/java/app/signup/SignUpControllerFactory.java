package app.signup;

import component.Factory;
import component.Product2;

/**
 * Subclasses return the Product2 that create builds for the given controller object.
 */
public abstract class SignUpControllerFactory implements Factory {
    @Override
    public abstract Product2 create(Object controller);
}
