package app.snackbar;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bumptech.glide.load.resource.gif.GifFrameLoader;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.GmsClientSupervisor;

import java.util.HashMap;

/**
 * One callback serves three kinds of target, and type picks the branch: 0 is SnackbarManager, 1 is
 * GifFrameLoader, and any other value (2 from the GmsClientSupervisor constructor) is GmsClientSupervisor.
 */
public final class MessageHandler implements Handler.Callback {

    public final int type;
    public final Object target;

    public MessageHandler(GmsClientSupervisor target) {
        this.type = 2;
        this.target = target;
    }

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
            // Each path ends in break, so there is no fall-through; what 2 clears the delay target
            // and still returns false.
            case 1: {
                int n2 = message.what;
                Object obj = this.target;
                if (n2 == 1) {
                    GifFrameLoader.DelayTarget delayTarget = (GifFrameLoader.DelayTarget) (message.obj);
                    ((GifFrameLoader) obj).onFrameReady(delayTarget);
                    break;
                } else {
                    if (n2 == 2) {
                        final GifFrameLoader.DelayTarget delayTarget = (GifFrameLoader.DelayTarget) (message.obj);
                        ((GifFrameLoader) obj).requestManager.clear(delayTarget);
                    }
                    ret = false;
                    break;
                }
            }
            // In this branch, what 0 releases an idle connection and what 1 handles a connection
            // timeout; any other code returns false.
            default: {
                Message message2 = message;
                int n3 = message2.what;
                if (n3 != 0) {
                    if (n3 != 1) {
                        ret = false;
                    } else {
                        final GmsClientSupervisor supervisor = (GmsClientSupervisor) this.target;
                        HashMap map = GmsClientSupervisor.b(supervisor);
                        // Every read and removal on the map returned by GmsClientSupervisor.b happens under that
                        // map's lock.
                        synchronized (map) {
                            GmsClientSupervisor config = (GmsClientSupervisor) (message2.obj);
                            GmsClientSupervisor connection = (GmsClientSupervisor) (GmsClientSupervisor.b((GmsClientSupervisor) this.target).get((Object) config));
                            // Only a connection whose c equals 3 is treated as timed out, and it
                            // is then reported as disconnected.
                            if ((connection != null) && (connection.c == 3)) {
                                Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(config)), new Exception());
                                ComponentName componentName = connection.f;
                                // The component name falls back from connection.f to config.zza()
                                // to a name built from config.zzc() with class "unknown";
                                // checkNotNull throws if zzc() is null.
                                if (componentName == null) {
                                    componentName = config.zza();
                                }
                                if (componentName == null) {
                                    String string = config.zzc();
                                    Preconditions.checkNotNull(string);
                                    componentName = new ComponentName(string, "unknown");
                                }
                                connection.onServiceDisconnected(componentName);
                            }
                        }
                    }

                } else {
                    final GmsClientSupervisor supervisor = (GmsClientSupervisor) this.target;
                    HashMap map = GmsClientSupervisor.b(supervisor);
                    synchronized (map) {
                        GmsClientSupervisor config = (GmsClientSupervisor) (message2.obj);
                        GmsClientSupervisor connection = (GmsClientSupervisor) (GmsClientSupervisor.b((GmsClientSupervisor) this.target).get((Object) config));
                        // A connection is dropped only when its b is empty, and it is unbound
                        // first only when d is set.
                        if ((connection != null) && (connection.b.isEmpty())) {
                            if (connection.d) {
                                GmsClientSupervisor connectionConfig = connection.e;
                                GmsClientSupervisor owner = connection.i;
                                // Pending what-1 timeouts for this config are removed before
                                // unbinding, so none can fire for an unbound connection.
                                owner.d.removeMessages(1, (Object) connectionConfig);
                                GmsClientSupervisor connectionSupervisor = connection.i;
                                connectionSupervisor.f.unbindService(connectionSupervisor.c, connection);
                                connection.d = false;
                                // After unbinding, d is cleared and c is set to 2.
                                connection.c = 2;
                            }
                            // The map entry is removed whether or not the connection was bound.
                            GmsClientSupervisor.b((GmsClientSupervisor) this.target).remove((Object) config);
                        }
                    }
                }
            }
        }
        return ret;
    }
}
