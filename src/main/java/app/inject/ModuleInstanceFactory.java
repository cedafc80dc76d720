package app.inject;

import javax.inject.Provider;

/**
 * The bindings of the modules that take no dependency (their @Provides bodies were lost; each case
 * is written from the module AppComponent passes in and the type its consumers take out):
 * 0 the current server location (HermesModule), 1 the GPR report config (HermesModule),
 * 2 the shared OkHttp client (NetworkModule).
 */
public final class ModuleInstanceFactory implements Provider {
    public final Object module;
    public final int id;

    public ModuleInstanceFactory(Object module, int id) {
        this.module = module;
        this.id = id;
    }

    @Override
    public Object get() {
        Object value;
        switch (id) {
            case 0:
                value = ((HermesModule) module).provideCurrentLocationRepository();
                break;
            case 1:
                value = ((HermesModule) module).providesHermesGprConfig();
                break;
            case 2:
                value = new okhttp3.OkHttpClient();
                break;
            default:
                throw new AssertionError(id);
        }
        dagger.internal.Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
