/*
 * Declares an interface extending Dagger Android's AndroidInjector and adding no members.
 */
package app.deeplink;

import dagger.android.AndroidInjector;

public interface ProductInterface extends AndroidInjector {
}
