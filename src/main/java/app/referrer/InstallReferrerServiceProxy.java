/*
 * A client-side Binder proxy that sends a request Bundle to the install-referrer service and reads
 * back the reply Bundle, which may be null.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.a.a;

public final class InstallReferrerServiceProxy extends a implements InstallReferrerService {
    public InstallReferrerServiceProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final Bundle getInstallReferrer(Bundle params) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        // The interface token must match what the remote service expects, or the service rejects
        // the call.
        parcel.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");

        // Marks the bundle as present before writing it
        parcel.writeInt(1);
        // params must not be null, or this call throws before anything is sent.
        params.writeToParcel(parcel, 0);
        // b() is the library's obfuscated name for BaseProxy.transactAndReadException (code 1).
        Parcel reply = b(parcel);
        // A leading int of 0 means the service returned no bundle. The reply is recycled only
        // after the bundle has been read out.
        Bundle bundle = reply.readInt() == 0 ? null : (Bundle) Bundle.CREATOR.createFromParcel(reply);
        reply.recycle();
        return bundle;
    }
}
