/*
 * Writes Timber log lines for config caching, fetch attempts, fetch failures and debug-file dumps.
 * Each line is tagged with a bracketed prefix.
 */
package app.data

import timber.log.Timber
import tracking.source.CdmsSource

class HermesLogger {
    var enabled = false

    fun log(message: String) {
        Timber.d("[CDMS-Cache] $message")
    }

    fun configCached(source: CdmsSource) {
        log("cached; source = $source")
    }

    /**
     * Section names are joined with commas. A null cause prints as "unknown", while a null vl
     * prints as the text null. Failures log at info level.
     */
    fun couldntFetchConfig(sectionDescriptors: Set<ConfigSection>, vl: String?, cause: String?) {
        Timber.i(
            "[CDMS-Fetch] " +
                    "could not fetch config for sections: ${sectionDescriptors.joinToString { it.sectionName }} " +
                    "for VL: $vl; " +
                    "cause: ${cause ?: "unknown"}; switching to original config"
        )
    }

    /**
     * Debug-file dumps and cache events log at debug level. Fetch starts and failures log at info
     * level.
     */
    fun dumpedToDebugFile(filename: String) {
        Timber.d("[CDMS-Debug-File] config dumped to file \"$filename\"")
    }

    fun fetchingConfig(sectionDescriptors: Set<ConfigSection>, vl: String?) {
        Timber.i(
            "[CDMS-Fetch] " +
                    "fetching sections: ${sectionDescriptors.joinToString { it.sectionName }} " +
                    "for VL: $vl"
        )
    }
}
