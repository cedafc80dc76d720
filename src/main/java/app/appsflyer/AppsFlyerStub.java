/*
 * Declares an empty final class with no fields or methods.
 */
package app.appsflyer;

public final class AppsFlyerStub {}
