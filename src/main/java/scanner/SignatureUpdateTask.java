package scanner;

import com.obvivik.scan.db.KeyValueEntry;

/**
 * Applies a signature update on a ScanManager (modes 0 and 1). Mode 2, a transport-runtime event
 * task that the decompiler merged into this class, is kept in TransportEventTask.
 */
public final class SignatureUpdateTask implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;
    public final int attempt;
    public final Object third;

    /**
     * For modes 0 and 1, first is the ScanManager, second the ScanType and third the stored
     * version entry. attempt carries the remote version passed on from DatabaseCheckTask.
     */
    public SignatureUpdateTask(ScanManager scanManager, ScanType scanType, KeyValueEntry keyValueEntry, int attempt, int mode) {
        this.mode = mode;
        this.first = scanManager;
        this.second = scanType;
        this.third = keyValueEntry;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((ScanManager) first).updateSignature((ScanType) second, (KeyValueEntry) third, attempt);
                break;
            case 1:
                ScanManager scanManager = (ScanManager) first;
                ScanType scanType = (ScanType) second;
                KeyValueEntry keyValueEntry = (KeyValueEntry) third;
                // Only mode 1 clears downloadState before updating. Mode 0 leaves it as it is.
                scanManager.downloadState = 0;
                scanManager.updateSignature(scanType, keyValueEntry, attempt);
                break;
        }
    }
}
