/*
 * Lists five database lifecycle callbacks, from configure through open.
 */
package app.database;

public enum DbEvent {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN
}
