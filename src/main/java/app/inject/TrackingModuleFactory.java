/*
 * One provider class serves three tracking-module bindings, chosen by id. Each get reads the
 * single source provider, passes its value to the matching module method and returns the non-null
 * result, building it anew on every call.
 */
package app.inject;

import android.content.Context;

import gpr.tracking.GprTracker;
import gpr.tracking.TrackingModule;

import javax.inject.Provider;

/**
 * The tracking module's bindings: 0 the GPR tracker as a Tracker, 1 the Mixpanel API, 2 the
 * Mixpanel token.
 */
public final class TrackingModuleFactory implements Provider {
    public final TrackingModule module;
    public final Provider source;
    public final int id;

    public TrackingModuleFactory(TrackingModule module, Provider source, int id) {
        this.module = module;
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        Object value;
        switch (id) {
            case 0:
                value = module.provideGprTracker$ultraav((GprTracker) source.get());
                break;
            case 1:
                value = module.provideMixPanelApi((Context) source.get());
                break;
            // Any id other than 0 or 1, not only 2, lands here and reads the source as a Context.
            default:
                value = module.token((Context) source.get());
                break;
        }
        dagger.internal.Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
