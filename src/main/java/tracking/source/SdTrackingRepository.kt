/*
 * Adds no members to SdTrackingSource; it offers the same config-source stream.
 */
package tracking.source

public interface SdTrackingRepository : SdTrackingSource
