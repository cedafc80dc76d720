package app.data

/** The names the newer config code uses for the section descriptor, the section map and the fetcher. */
typealias ConfigKey = ConfigSection

typealias CdmsSections = SectionList

typealias HermesConfigFetcher = ConfigFetcher
