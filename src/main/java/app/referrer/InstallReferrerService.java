/*
 * A Binder interface for fetching an install-referrer Bundle in exchange for a request Bundle.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle params) throws RemoteException;
}
