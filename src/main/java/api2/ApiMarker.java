/*
 * Empty interface that declares no methods, so it can only serve as a type marker.
 */
package api2;

public interface ApiMarker {}
