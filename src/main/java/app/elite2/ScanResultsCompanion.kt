package app.elite2

/** The status checker under the name the per-call checkers use. */
typealias ScanResultsCompanion<T> = EliteStatusChecker<T>
