package app.scan

/** The last scan as the results presenter combines it (LastScanRepository.lastScanResultStream). */
typealias ExtendedScanResult = app.debugflags.LastScanResult
