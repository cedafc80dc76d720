package app.inject2;

import factory.Product2;

/**
 * Adds nothing to Product2 and serves only as a separate type.
 */
public interface BaseFactoryContract extends Product2 {

}
