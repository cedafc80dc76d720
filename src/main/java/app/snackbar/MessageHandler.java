package app.snackbar;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback picked by type; type 0 times out the records of a SnackbarManager, other types
 * handle nothing.
 */
public final class MessageHandler implements Handler.Callback {

    public final int type;
    public final Object target;

    public MessageHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int type = this.type;
        // It returns true, meaning consumed, unless a branch clears ret.
        boolean ret = true;
        switch (type) {
            // Message what 0 is the timeout that scheduleTimeout posts, with the SnackbarRecord as
            // obj.
            case 0: {
                int n = message.what;
                if (n != 0) {
                    ret = false;
                    break;
                } else {
                    SnackbarManager sb = (SnackbarManager) (this.target);
                    SnackbarRecord snackbarRecord = (SnackbarRecord) (message.obj);
                    // The record is dismissed only if it is still current or next, so a stale
                    // timeout for a replaced record does nothing but still counts as handled.
                    synchronized (sb.lock) {
                        if (sb.current != snackbarRecord) {
                            SnackbarRecord snackbarRecord2 = sb.next;
                            if (snackbarRecord2 != snackbarRecord) {
                                break;
                            }
                        }
                        // The value 2 is passed on as the dismiss event for a timeout.
                        SnackbarManager.dismissRecord(snackbarRecord, 2);
                        break;
                    }
                }
            }
            // Types 1 (a glide GifFrameLoader) and 2 (a play-services GmsClientSupervisor) drove
            // library classes through members they keep private; nothing in the app creates them.
            default: {
                ret = false;
            }
        }
        return ret;
    }
}
