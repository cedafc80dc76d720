/*
 * Loads the unique threat list for key "0", calls ScanManager.postDelayedAction, and posts
 * ScanTask code 20 carrying that list to the given handler.
 */
package scanner;

import android.os.Handler;

import virusdefender.ThreatInfo;

import java.util.ArrayList;

public final class ThreatListTask implements Runnable {

    public final ScanManager scanner;
    public final Handler handler;

    public ThreatListTask(ScanManager scanManager, Handler handler) {
        this.scanner = scanManager;
        this.handler = handler;
    }

    @Override
    public final void run() {
        ScanManager scanManager = this.scanner;
        // The database is queried on the thread running this task, and only the finished list is
        // handed to the handler's thread.
        ArrayList<ThreatInfo> uniqueThreatList = scanManager.database.getUniqueThreatList("0");
        scanManager.database.getUniqueThreatList("1");
        int threatCount = scanManager.threatCount;
        uniqueThreatList.size();
        ScanManager.postDelayedAction(scanManager);
        this.handler.post(new ScanTask(20, this, uniqueThreatList));
    }
}
