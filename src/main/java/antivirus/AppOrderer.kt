package antivirus

/**
 * Orders the apps of the last scan for display.
 */
internal interface AppOrderer {
    fun appOrderingComparator(): Comparator<AppOrderingMeta>
}
