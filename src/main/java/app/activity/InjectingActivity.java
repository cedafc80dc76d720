package app.activity;

import android.app.Application;
import android.os.Bundle;

import app.injection.AndroidInjectorProvider;
import app.injection.Product2;

import com.google.firebase.remoteconfig.internal.e_2;

public abstract class InjectingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Application application = getApplication();
        String app = application.getClass().getCanonicalName();
        // Fails fast with a message naming the application class, for example "MyApp does not
        // implement app.injection.AndroidInjectorProvider".
        if(!(application instanceof AndroidInjectorProvider)) {
            String action = AndroidInjectorProvider.class.getCanonicalName();
            String errorMessage = app + " does not implement " + action;
            throw new RuntimeException(errorMessage);
        } else {
            Product2 injector = ((AndroidInjectorProvider)application).androidInjector();
            Object[] formatArgs = new Object[]{application.getClass()};
            e_2.i(injector, "%s.androidInjector() returned null", formatArgs);
            // Injection runs before super.onCreate, so the base class already sees its injected
            // fields.
            injector.inject(this);
            super.onCreate(savedInstanceState);
        }
    }
}
