/*
 * Empty interface declaring no methods, so implementing it only adds the type.
 */
package billing;

public interface ProductQueryMarker {}
