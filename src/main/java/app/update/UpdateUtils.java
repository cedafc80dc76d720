/*
 * Final class with no members, so it carries no behaviour and cannot be subclassed.
 */
package app.update;

public final class UpdateUtils {
}
