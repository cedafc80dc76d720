/*
 * Feature kinds; SAFE_BROWSING is the enum's only constant.
 */
package app.product;

public enum FeatureType {
    SAFE_BROWSING
}
