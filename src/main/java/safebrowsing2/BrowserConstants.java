/*
 * Declares an empty final class with no fields or methods.
 */
package safebrowsing2;

public final class BrowserConstants {
}
