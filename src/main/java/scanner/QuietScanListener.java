/*
 * Media-scan completion listener that ignores the callback, for scans whose result is not needed.
 */
package scanner;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class QuietScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
