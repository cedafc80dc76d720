package app.inject;

import app.activity.BaseViewModel;
import app.rx.Schedulers2;
import app.screen.BaseView;
import navargs.NavigationArgs;
import resultstate.SerializableModel;
import resultstate.Trackable;
import tracking.source.UcrDispatcher;

/**
 * The BaseView members as the injectors in this package set them (same three as app.screen.ViewInjector).
 */
public abstract class BaseViewInjector {

    public static <E extends Trackable, D extends SerializableModel, X extends NavigationArgs> void injectPresenter(
            BaseView<E, D, X> instance, BaseViewModel<E, D> presenter) {
        instance.setPresenter(presenter);
    }

    public static <E extends Trackable, D extends SerializableModel, X extends NavigationArgs> void injectAppSchedulers(
            BaseView<E, D, X> instance, Schedulers2 appSchedulers) {
        instance.setAppSchedulers(appSchedulers);
    }

    public static <E extends Trackable, D extends SerializableModel, X extends NavigationArgs> void injectUcr(
            BaseView<E, D, X> instance, UcrDispatcher ucr) {
        instance.setUcr(ucr);
    }
}
