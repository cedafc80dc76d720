/*
 * Pairs a timeout duration with a weak reference to one snackbar's holder.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference ref;

    public int duration;

    public SnackbarRecord(int duration, SnackbarHolder callback) {
        this.ref = new WeakReference(callback);
        this.duration = duration;
    }
}
