/*
 * Final class with no declared members, so it carries no state or behavior.
 */
package api2;

public final class ApiUtils {}
