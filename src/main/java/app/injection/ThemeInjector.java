/*
 * Member injection that stores an AppAppearanceDelegate in a BaseAvActivity's themeDelegate field;
 * the four type parameters only let any parameterisation of the activity be accepted.
 */
package app.injection;

import resultstate.Trackable;

import resultstate.SerializableModel;

import navargs.NavigationArgs;

import app.appearance.AppAppearanceDelegate;

public abstract class ThemeInjector {
   public static <E extends Trackable, D extends SerializableModel, X extends NavigationArgs, VB extends androidx.viewbinding.ViewBinding> void injectThemeDelegate(BaseAvActivity<E, D, X, VB> screen, AppAppearanceDelegate themeDelegate) {
      screen.themeDelegate = themeDelegate;
   }
}
