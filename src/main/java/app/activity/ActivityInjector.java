/*
 * Static helpers that set the injected fields of a BaseActivity. Each one writes a single field,
 * so both must run before code reads appSchedulers or windowStateRepository.
 */
package app.activity;


import app.rx.Schedulers2;

public abstract class ActivityInjector {
    public static void injectAppSchedulers(BaseActivity instance, Schedulers2 appSchedulers) {
        instance.appSchedulers = appSchedulers;
    }

    public static void injectWindowStateRepository(BaseActivity instance,
                                                   WindowStateRepository windowStateRepository) {
        instance.windowStateRepository = windowStateRepository;
    }
}
