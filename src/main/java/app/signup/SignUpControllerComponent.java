package app.signup;

import dagger.android.AndroidInjector;

/**
 * It adds no members, so the AndroidInjector contract applies unchanged.
 */
public interface SignUpControllerComponent extends AndroidInjector {

}
