/*
 * Marker interface extending Dagger's AndroidInjector, adding no members of its own.
 */
package app.dispatch;

import dagger.android.AndroidInjector;

public interface Product2 extends AndroidInjector {}
