/*
 * Declares an empty final class with no members or behaviour.
 */
package app.avui;

public final class AvUtils {}
