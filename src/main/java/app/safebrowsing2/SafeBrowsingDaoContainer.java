/*
 * Declares an empty final class with no fields or methods.
 */
package app.safebrowsing2;

public final class SafeBrowsingDaoContainer {
}
