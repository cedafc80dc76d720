/*
 * Holds one shared instance, DEFAULT, and carries no state or behaviour.
 */
package app.elite2;

public final class EliteCompanion {
    public static final EliteCompanion DEFAULT = new EliteCompanion();
}
