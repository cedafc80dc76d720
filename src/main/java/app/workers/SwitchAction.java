/*
 * Rx Action that chooses one of two ScanWorker operations by id. Id 0 initializes the scanner, and
 * any other id saves the scanner state and stops.
 */
package app.workers;

import io.reactivex.rxjava3.functions.Action;

public final class SwitchAction implements Action {
    public final int id;
    public final ScanWorker worker;

    public SwitchAction(ScanWorker worker, int id) {
        this.id = id;
        this.worker = worker;
    }

    @Override
    public final void run() {
        int i = this.id;
        if (i == 0) {
            ScanWorker.initScanner(this.worker);
        } else {
            ScanWorker.saveScannerStateAndStop(this.worker);
        }
    }
}
