/*
 * Serves as an injection Provider that picks one TrackingModule factory method by providerId and
 * feeds it the object taken from delegate. Id 0 passes the delegate's Application to
 * provideAndroidPermissions; every other id passes the delegate's OkHttpClient to
 * provideTrackerOkHttp.
 */
package app.di2;

import android.app.Application;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import app.permissions.AndroidPermissions;

/**
 * Provider that picks the TrackingModule method to call by its id.
 */
public final class ModuleProvider implements Provider {
    public final TrackingModule module;
    public final Provider delegate;
    public final int providerId;

    public ModuleProvider(TrackingModule module, Provider delegate, int id) {
        this.module = module;
        this.delegate = delegate;
        this.providerId = id;

    }

    @Override public final Object get() {
        int id=providerId;

        // Nothing is cached: each get() asks delegate and the module anew, and a delegate that
        // yields the wrong type fails at the cast with ClassCastException.
        switch (id){
            case 0:
                {
                    AndroidPermissions permissions = this.module.provideAndroidPermissions((Application) this.delegate.get());
                    dagger.internal.Preconditions.checkNotNullFromProvides(permissions);
                    return permissions;
                }
            default:{
                OkHttpClient client = this.module.provideTrackerOkHttp((OkHttpClient) this.delegate.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(client);
                return client;
            }
        }
    }
}
