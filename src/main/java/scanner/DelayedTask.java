/*
 * Runnable keyed by an action code: codes 0 to 2 do nothing, code 3 calls AFi1kSDK.e(), and any
 * other code only reads a static field of AlarmManagerSchedulerBroadcastReceiver.
 */
package scanner;

import com.appsflyer.internal.AFi1kSDK;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class DelayedTask implements Runnable {

    public final int action;

    public DelayedTask(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
            case 1:
            case 2:
                return;
            case 3:
                AFi1kSDK.e();
                return;
            default:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
        }
    }
}
