/*
 * Bound service exposing a Messenger that feeds UcrMessageHandler; ucr must be assigned before
 * onCreate runs, or building the handler throws.
 */
package tracking.source

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Messenger

public abstract class UcrTrackingService: Service() {
    public lateinit var ucr: UcrDispatcher
    private lateinit var messenger: Messenger

    override fun onUnbind(intent: Intent): Boolean {
        // Returning false means onRebind is not called on later binds.
        return false
    }

    override fun onCreate() {
        super.onCreate()
        messenger = Messenger(UcrMessageHandler(ucr))
    }

    override fun onBind(intent: Intent): IBinder? {
        return if(::messenger.isInitialized) {
           messenger.binder
        } else {
            null
        }
    }
}
