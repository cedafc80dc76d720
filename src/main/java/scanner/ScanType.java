/*
 * Two-value enum that tells a plain scan apart from a database update.
 */
package scanner;

public enum ScanType {
    SCAN,
    DB_UPDATE;
}
