/*
 * Static setters called by the generated members injectors. Each forwards to a BaseView setter,
 * giving the screen its presenter, schedulers and event dispatcher.
 */
package app.screen;

import app.activity.BaseViewModel;
import app.rx.Schedulers2;

import navargs.NavigationArgs;
import resultstate.SerializableModel;
import resultstate.Trackable;
import tracking.source.UcrDispatcher;

/**
 * Members every BaseView screen gets from its injector: presenter, schedulers and event dispatcher.
 */
public abstract class ViewInjector {

    /**
     * BaseViewModel<E, D> must share the screen's event type E and state type D, so a mismatched
     * presenter does not compile.
     */
    public static <E extends Trackable, D extends SerializableModel, X extends NavigationArgs> void injectPresenter(
            BaseView<E, D, X> instance, BaseViewModel<E, D> presenter) {
        instance.setPresenter(presenter);
    }

    public static <E extends Trackable, D extends SerializableModel, X extends NavigationArgs> void injectAppSchedulers(
            BaseView<E, D, X> instance, Schedulers2 appSchedulers) {
        // Only the field is set; nothing runs on the schedulers here.
        instance.setAppSchedulers(appSchedulers);
    }

    public static <E extends Trackable, D extends SerializableModel, X extends NavigationArgs> void injectUcr(
            BaseView<E, D, X> instance, UcrDispatcher ucr) {
        // This dispatcher is what the screen's ucr later returns for event tracking.
        instance.setUcr(ucr);
    }
}
