/*
 * Stores a scanned file's hash and absolute path in the local database so later scans skip it. The
 * hash is taken when the task is built: workTag for action 0, used for apps, and lastVersion for
 * any other action, used for files. It is taken then because the scan thread overwrites those
 * fields on the next item.
 */
package scanner;

import java.io.File;

public final class InsertFileTask implements Runnable {

    public final int action;
    public final FileScanThread scanThread;
    public final File file;
    private final String hash;

    public InsertFileTask(FileScanThread fileScanThread, File file, int action) {
        this.action = action;
        this.scanThread = fileScanThread;
        this.file = file;
        this.hash = action == 0 ? fileScanThread.scanner.workTag : fileScanThread.scanner.lastVersion;
    }

    @Override
    public final void run() {
        // The action chose the hash when the task was made.
        this.scanThread.scanner.database.insertInToLocalDb(hash, file.getAbsolutePath());
    }
}
