package app.inject;

import android.content.Context;

import app.devicehash.DeviceHashSource;

import javax.inject.Provider;

/**
 * The bindings of HermesModule that take one dependency: 0 the bundled default config reader
 * (from the Context), 1 the Hermes request parameters (from the device hash source).
 */
public final class AppModuleFactory implements Provider {
    public final HermesModule module;
    public final Provider source;
    public final int id;

    public AppModuleFactory(HermesModule module, Provider source, int id) {
        this.module = module;
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        Object value;
        switch (id) {
            case 0:
                value = module.hermesDefaultConfigRaw((Context) source.get());
                break;
            case 1:
                value = module.providesHermesParams((DeviceHashSource) source.get());
                break;
            default:
                throw new AssertionError(id);
        }
        dagger.internal.Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
