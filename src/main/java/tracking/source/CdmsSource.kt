package tracking.source

/**
 * Where the config in use came from, as told to tracking: the config service, or unknown (the
 * embedded default or nothing fetched yet).
 */
enum class CdmsSource(val trackingName: String) {
    SOURCE_UNKNOWN("unknown"),
    SOURCE_CDMS("cdms"),
}
