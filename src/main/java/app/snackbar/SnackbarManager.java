/*
 * Process-wide coordinator of snackbar timeouts and of which snackbar record is current or next.
 * Records hold their snackbar weakly through a SnackbarHolder. When a record's timeout message
 * fires, MessageHandler type 0 dismisses it with event 2. dismissRecord and showNext post messages
 * to Snackbar.handler rather than touching views directly. cancelTimeout takes lock itself, while
 * the shown callers take lock before calling isCurrent and scheduleTimeout.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class SnackbarManager {
    /**
     * Created lazily by getInstance and reused on every later call.
     */
    public static SnackbarManager instance;
    public final Object lock;
    public final Handler handler;
    public SnackbarRecord current;
    public SnackbarRecord next;

    public SnackbarManager() {
        this.lock = new Object();
        // The handler uses the main looper, so timeout messages are handled on the main thread by
        // MessageHandler type 0.
        this.handler = new Handler(Looper.getMainLooper(), new MessageHandler(this, 0));
    }

    public static boolean dismissRecord(SnackbarRecord snackbarRecord, int dismiss) {
        // If the holder has already been garbage collected, this returns false and posts nothing.
        SnackbarHolder holder = (SnackbarHolder) snackbarRecord.ref.get();
        if (holder != null) {
            Handler handler = Snackbar.handler;
            // Posts what=1 with the dismiss event in arg1; SnackbarMessageCallback reads both to
            // animate the snackbar out.
            handler.sendMessage(handler.obtainMessage(1, dismiss, 0, holder.snackbar));
            return true;
        }
        return false;
    }

    public static SnackbarManager getInstance() {
        SnackbarManager snackbarManager;
        if (instance == null) {
            instance = new SnackbarManager();
        }
        snackbarManager = instance;
        return snackbarManager;
    }

    public final void cancelTimeout(SnackbarHolder callback) {
        Object lock = this.lock;
        synchronized (lock) {
            if (this.isCurrent(callback)) {
                Handler handler = this.handler;
                SnackbarRecord snackbarRecord = this.current;
                // Removes every pending message whose obj is the current record, which cancels its
                // timeout.
                handler.removeCallbacksAndMessages((Object) snackbarRecord);
            }
        }
    }

    /**
     * True only when a current record exists, callback is non-null, and the record's weakly held
     * holder is that same object.
     */
    public final boolean isCurrent(SnackbarHolder callback) {
        boolean z = true;
        SnackbarRecord snackbarRecord = this.current;
        if (snackbarRecord != null) {
            if (callback != null) {
                WeakReference weakReference = snackbarRecord.ref;
                Object callback2 = weakReference.get();
                if (callback2 == callback) {
                    return z;
                }
            }
        }
        z = false;
        return z;
    }

    public final void scheduleTimeout(SnackbarRecord record) {
        int duration = record.duration;
        // -2 means no timeout; -1 and other non-positive durations map to fixed delays
        if (duration == -2) {
            return;
        } else {
            if (duration <= 0) {
                if (duration == -1) {
                    // For example, a duration of -1 becomes 1500 ms, 0 or -5 becomes 2750 ms, and
                    // 4000 stays 4000 ms.
                    duration = 1500;
                } else {
                    duration = 2750;
                }
            }

            Handler handler = this.handler;
            // Any earlier pending timeout for this record is removed first, so rescheduling
            // restarts the countdown instead of adding a second timeout.
            handler.removeCallbacksAndMessages(record);
            handler.sendMessageDelayed(Message.obtain(handler, 0, record), (long) duration);
        }
    }

    public final void showNext() {
        SnackbarRecord snackbarRecord = this.next;
        if (snackbarRecord != null) {
            SnackbarRecord ref = this.next;
            // Next is promoted to current before its holder is checked; if the holder is gone,
            // current is cleared back to null.
            this.current = ref;
            this.next = null;
            SnackbarHolder callback = (SnackbarHolder) ref.ref.get();
            if (callback != null) {
                Handler handler = Snackbar.handler;
                // Posts what=0, which asks the Snackbar handler to show this snackbar.
                handler.sendMessage(handler.obtainMessage(0, callback.snackbar));
            } else {
                this.current = null;
            }
        }
    }
}
