package tracking.source

/**
 * Where the current remote config came from, as sent in ucr_sd_source.
 */
public enum class CdmsSource(public val trackingName: String) {
    SOURCE_UNKNOWN("unknown"),
    SOURCE_CDMS("cdms")
}
