package app.inject;

import android.content.Context;
import android.telephony.TelephonyManager;

import javax.inject.Provider;

/**
 * The telephony manager of the context (NetworkInfoProvider takes it, and accepts null).
 */
public final class ContextBoundFactory implements Provider {
    public final Provider context;

    public ContextBoundFactory(Provider context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return ((Context) context.get()).getSystemService(TelephonyManager.class);
    }
}
