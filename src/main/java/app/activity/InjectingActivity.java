/*
 * Base activity that injects its own fields before the rest of creation runs. It requires the
 * Application to implement HasAndroidInjector, asks it for an AndroidInjector, injects this
 * activity, and then hands off to BaseActivity's onCreate.
 */
package app.activity;

import android.app.Application;
import android.os.Bundle;

import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjector;

import dagger.internal.Preconditions;

public abstract class InjectingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Application application = getApplication();
        String app = application.getClass().getCanonicalName();
        // Fails fast with a message naming the application class, for example "MyApp does not
        // implement dagger.android.HasAndroidInjector".
        if(!(application instanceof HasAndroidInjector)) {
            String action = HasAndroidInjector.class.getCanonicalName();
            String errorMessage = app + " does not implement " + action;
            throw new RuntimeException(errorMessage);
        } else {
            AndroidInjector injector = ((HasAndroidInjector)application).androidInjector();
            Object[] formatArgs = new Object[]{application.getClass()};
            // A null injector fails with a NullPointerException whose message names the
            // application class through the %s argument.
            Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", formatArgs[0]);
            // Injection runs before super.onCreate, so injected fields are already set while
            // BaseActivity's creation code runs.
            injector.inject(this);
            super.onCreate(savedInstanceState);
        }
    }
}
