/*
 * Declares an empty final class with no fields or methods.
 */
package app.antivirus.scan;

public final class UnusedMarker {
}
