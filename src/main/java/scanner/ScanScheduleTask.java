/*
 * Runs when a scan finishes: it clears updateState and sets the static scanStopped flag. After one
 * second, a single-thread scheduler runs ScanTask code 21 with a main-looper handler; shutdown
 * still lets that delayed task run before the thread ends.
 */
package scanner;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScanScheduleTask implements Runnable {

    public final ScanManager scanner;

    public ScanScheduleTask(ScanManager scanManager) {
        this.scanner = scanManager;
    }

    @Override
    public final void run() {
        this.scanner.updateState = 0;
        // While scanStopped is set, SignatureUpdateObserver cancels the signature update work on
        // its next change.
        ScanManager.scanStopped = true;
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1);
        Handler handler = new Handler(Looper.getMainLooper());
        service.schedule(new ScanTask(21, this, handler), 1L, TimeUnit.SECONDS);
        service.shutdown();
    }
}
