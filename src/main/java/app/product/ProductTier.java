/*
 * Lists product tiers: ELITE, SPEED, EXTRA_5_DEVICES and TURBO.
 */
package app.product;

public enum ProductTier {
    ELITE,
    SPEED,
    EXTRA_5_DEVICES,
    TURBO
}
