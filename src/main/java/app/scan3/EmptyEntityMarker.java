/*
 * Declares an empty final class with no fields or methods.
 */
package app.scan3;

public final class EmptyEntityMarker {}
