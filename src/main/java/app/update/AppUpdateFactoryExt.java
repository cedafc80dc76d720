package app.update;

import app.inject.Product2;

/**
 * Adds nothing to Product2 and serves only as a distinct type.
 */
public interface AppUpdateFactoryExt extends Product2 {
}
