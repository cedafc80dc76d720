package app.debug;

import factory.Product2;

/**
 * Marker type that adds no members beyond Product2.
 */
public interface ProductContract extends Product2 {
}
