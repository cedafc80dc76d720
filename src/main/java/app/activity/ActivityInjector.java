package app.activity;

import app.features.EmptyStateHolder;

import app.rx.Schedulers2;

public abstract class ActivityInjector {
    /**
     * Assigns the field directly, with no null check.
     */
    public static void injectAppSchedulers(BaseActivity instance, Schedulers2 appSchedulers) {
        instance.appSchedulers = appSchedulers;
    }

    /**
     * Fields must stay visible from this package for these assignments to compile.
     */
    public static void injectWindowStateRepository(BaseActivity instance,
                                                   EmptyStateHolder windowStateRepository) {
        instance.windowStateRepository = windowStateRepository;
    }
}
