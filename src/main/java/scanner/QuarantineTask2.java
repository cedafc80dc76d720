/*
 * Runs one quarantine step for a single threat against a VirusScanner, chosen by the task type
 * fixed at construction. Type 0 looks up the encrypted quarantine copy of the threat's file in the
 * scanner's database and makes sure the directory part of the original path exists. When the
 * signature library's CheckCryptQuarantine call succeeds for that pair, it deletes the encrypted
 * copy and drops the threat from the recover list. Any other type only removes the threat from the
 * recover list in the scan database. A path helper strips a drive, UNC host or home-directory
 * prefix to find that directory.
 */
package scanner;

import java.io.File;

import mime.MimeUtils;
import virusdefender.ThreatInfo;

public final class QuarantineTask2 implements Runnable {
    public final VirusScanner manager;
    public final ThreatInfo threat;

    /**
     * Type 0 selects the restore branch in run, and every other value selects removal from the
     * recover list.
     */
    public QuarantineTask2(VirusScanner manager, ThreatInfo threat, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
        this.threat = threat;
    }

    public final int taskType;

    @Override
    public final void run() {
        String nativePath;
        String encryptedPath;
        switch (this.taskType) {
            case 0:

                VirusScanner scanner = this.manager;
                String fileName = threat.filePath;
                // The threat's original file path is the lookup key for its encrypted copy, and
                // the same path is handed to CheckCryptQuarantine below.
                encryptedPath = scanner.scanDatabase.getQT_EncPath(fileName);
                nativePath = getNativePath(fileName);

                // The folder of the original location is created before CheckCryptQuarantine is
                // given the original path.
                boolean exists = (new File(nativePath)).exists();
                if (!exists) {
                    StorageUtils.createDirectory(nativePath);
                }

                // The encrypted copy and the recover-list entry are removed only on a true result;
                // on false both stay in place.
                if (this.manager.signatureLib.CheckCryptQuarantine(encryptedPath, fileName)) {
                    StorageUtils.Deletefile(encryptedPath);
                    this.manager.removeThreatFromRecoverList(this.threat);
                }
                break;
            default:
                this.manager.scanDatabase.removeItemFromRecoverList(this.threat);
        }
    }

    // Directory part of the path after its prefix (drive, UNC host or ~user); null when the path or prefix is invalid
    private String getNativePath(String path) {
        char separator = MimeUtils.separatorChar;
        String directory = null;
        if (path != null) {
            int length = path.length();
            int prefixLength = 0;
            if (length != 0) {
                char first = path.charAt(0);
                if (first != ':') {
                    if (length != 1) {
                        // Home-directory form: the prefix runs through the first separator, so
                        // "~user/docs/a.txt" gets prefix length 6 and returns "docs/".
                        if (first == '~') {
                            int slash = path.indexOf('/', 1);
                            int backslash = path.indexOf('\\', 1);
                            if (slash != -1 || backslash != -1) {
                                if (slash == -1) {
                                    slash = backslash;
                                }
                                // When both separator kinds occur, the nearer one ends the prefix;
                                // when only one occurs, both operands are that same index.
                                length = Math.min(slash, backslash == -1 ? slash : backslash);
                            }
                            // With no separator, length keeps the full length, so "~user" gets
                            // prefix 6, past its end, and the result is "".
                            prefixLength = length + 1;
                        } else {
                            char second = path.charAt(1);
                            if (second == ':') {
                                char drive = Character.toUpperCase(first);
                                if (drive >= 'A' && drive <= 'Z') {
                                    // "C:\dir\f" gets prefix 3, and with the last separator at
                                    // index 6 it returns "dir\"; "C:f" keeps prefix 2 and returns
                                    // "".
                                    if (length != 2 && MimeUtils.isSeparator(path.charAt(2))) {
                                        prefixLength = 3;
                                    } else {
                                        prefixLength = 2;
                                    }
                                } else {
                                    // A non-letter before ':' marks the path invalid, which leads
                                    // to a null result.
                                    prefixLength = -1;
                                }
                            } else if (!MimeUtils.isSeparator(first) || !MimeUtils.isSeparator(second)) {
                                prefixLength = MimeUtils.isSeparator(first) ? 1 : 0;
                            } else {
                                int slash = path.indexOf('/', 2);
                                int backslash = path.indexOf('\\', 2);
                                // Two leading separators start a UNC host; a missing further
                                // separator, or an empty host as in "///x", makes the path
                                // invalid.
                                if (slash == -1 && backslash == -1 || slash == 2 || backslash == 2) {
                                    prefixLength = -1;
                                } else {
                                    if (slash == -1) {
                                        slash = backslash;
                                    }
                                    length = Math.min(slash, backslash == -1 ? slash : backslash);
                                    // "//host/share/f" ends the prefix after "host/", giving 7 and
                                    // the result "share/".
                                    prefixLength = length + 1;
                                }
                            }
                        }
                    } else if (first != '~') {
                        prefixLength = MimeUtils.isSeparator(first) ? 1 : 0;
                    } else {
                        // A lone "~" gets prefix 2, beyond its length of 1, so it returns "".
                        prefixLength = 2;
                    }
                } else {
                    prefixLength = -1;
                }
            }
            if (prefixLength >= 0) {
                int last = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
                int end = last + 1;
                // The result keeps the last separator; it is "" when there is no separator or the
                // prefix already covers it, as in "/a", where prefix 1 equals end 1.
                if (prefixLength < path.length() && last >= 0 && prefixLength < end) {
                    directory = path.substring(prefixLength, end);
                } else {
                    directory = "";
                }
            }
        }
        return directory;
    }

}
