package app.entity;

import app.product.ConfigMarker;

/**
 * Marker for the rows that the scan-result DAOs write one entity at a time.
 */
public interface BaseEntity extends ConfigMarker {
}
