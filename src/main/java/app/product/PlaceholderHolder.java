/*
 * Empty final class with no fields, methods or declared constructor.
 */
package app.product;

public final class PlaceholderHolder {
}
