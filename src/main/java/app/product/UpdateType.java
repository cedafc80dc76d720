/*
 * App update levels: NONE, SOFT_UPDATE or FORCE_UPDATE.
 */
package app.product;

public enum UpdateType {
    NONE,
    SOFT_UPDATE,
    FORCE_UPDATE
}
