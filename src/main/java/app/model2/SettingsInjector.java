/*
 * Static helpers that assign an authorization gate and a settings item factory straight onto a
 * SettingsScreenController's fields, without null checks.
 */
package app.model2;

import app.profilemenu.AuthorizationGate;

public abstract class SettingsInjector {

    public static void injectAuthDirector(
            SettingsScreenController instance,
            AuthorizationGate authDirector) {
        instance.authDirector = authDirector;
    }

    public static void injectSettingsItemFactory(
            SettingsScreenController instance,
            SettingsItemFactory settingsItemFactory) {
        instance.settingsItemFactory = settingsItemFactory;
    }
}
