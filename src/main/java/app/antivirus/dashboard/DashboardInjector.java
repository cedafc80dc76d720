package app.antivirus.dashboard;

import android.os.Handler;

import app.ads.AdProvider;
import app.profilemenu.AuthorizationGate;

/**
 * Static field setters for DashboardScreen, as the graph's dashboard injector calls them. Each
 * stores the given value as is.
 */
public abstract class DashboardInjector {
    public static void injectHandler(DashboardScreen instance, Handler handler) {
        instance.handler = handler;
    }

    public static void injectTransitionFactory(DashboardScreen instance, ScanTransitionFactory transitionFactory) {
        instance.transitionFactory = transitionFactory;
    }

    public static void injectAuthDirector(DashboardScreen instance, AuthorizationGate authDirector) {
        instance.authDirector = authDirector;
    }

    public static void injectAdPlacementIdProvider(DashboardScreen instance, AdProvider adPlacementIdProvider) {
        instance.adPlacementIdProvider = adPlacementIdProvider;
    }
}
