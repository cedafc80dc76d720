/*
 * License tiers, with UNKNOWN declared first and so holding ordinal zero.
 */
package app.model;

public enum LicenseType {
   UNKNOWN,
   FREE,
   LEGACY,
   LEGACY_BUNDLE,
   PLUS,
   SUITE;
}
