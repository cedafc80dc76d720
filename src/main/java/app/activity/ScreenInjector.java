/*
 * Static helpers that set the injected fields of a BaseViewModel. They are generic over its
 * Trackable event type and SerializableModel data type, and each writes exactly one field.
 */
package app.activity;

import resultstate.SerializableModel;
import resultstate.Trackable;

import app.rx.Schedulers2;

import tracking.source.UcrDispatcher;

public abstract class ScreenInjector {
    public static <E extends Trackable, D extends SerializableModel> void injectAppSchedulers(BaseViewModel<E, D> instance, Schedulers2 appSchedulers) {
        instance.appSchedulers = appSchedulers;
    }

    public static <E extends Trackable, D extends SerializableModel>  void injectUcr(BaseViewModel<E, D> instance, UcrDispatcher ucr) {
        instance.ucr = ucr;
    }
}
