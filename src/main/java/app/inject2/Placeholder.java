/*
 * Declares an empty final class with no fields or methods.
 */
package app.inject2;

public final class Placeholder {
}
