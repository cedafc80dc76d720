/*
 * Runnable that applies one quarantine-related change for a ThreatInfo through the ScanManager and
 * its database, chosen by id.
 */
package scanner;

import virusdefender.ThreatInfo;

public final class QuarantineTask implements Runnable {
    public final int id;
    public final ScanManager scanManager;
    public final ThreatInfo threatInfo;

    public QuarantineTask(ScanManager scanManager, ThreatInfo threatInfo, int id) {
        this.id = id;
        this.scanManager = scanManager;
        this.threatInfo = threatInfo;
    }

    @Override
    public final void run() {
        // Id 0 removes the item from the recover list, and id 1 inserts it into the ignore list
        // from quarantine. Any other id restores the file and then ignores it.
        switch (this.id) {
            case 0:
                this.scanManager.database.removeItemFromRecoverList(this.threatInfo);
                break;
            case 1:
                this.scanManager.database.insertToIgnoreListFromQuarantine(this.threatInfo);
                break;
            default:
                // Recovery runs before the ignore-list insert, so if recovery throws, no ignore
                // entry is written.
                this.scanManager.recoverFileFromQuarantine(this.threatInfo);
                this.scanManager.database.addItemToIgnoreList(this.threatInfo);
                break;
        }
    }
}
