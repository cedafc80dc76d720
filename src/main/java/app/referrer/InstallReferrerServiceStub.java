/*
 * An abstract service-side Binder base for the install-referrer interface, with a default
 * transaction code.
 */
package app.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerServiceStub extends Binder implements InstallReferrerService, IInterface {
    public static final int DEFAULT_TRANSACTION_CODE = 0;
}
