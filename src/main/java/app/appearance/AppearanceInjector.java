package app.appearance;

/**
 * Sets the appearance delegate of an AppAppearanceController (an internal member, so Java reaches
 * it through its module-mangled setter).
 */
public abstract class AppearanceInjector {

    public static void injectAppAppearanceDelegate(AppAppearanceController instance, AppAppearanceDelegate delegate) {
        instance.setAppAppearanceDelegate$ultraav(delegate);
    }
}
