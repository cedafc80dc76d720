/*
 * Empty final class with no fields or methods.
 */
package app.workers;

public final class PlaceholderHolder {}
