/*
 * Final class with no members; it holds no constants or behavior.
 */
package app.model2;

public final class LayoutConstants {
}
