/*
 * Declares an empty final class with no fields or methods.
 */
package app.cdms;

public final class EmptyConfigHolder {
}
