package app.referrer2

import io.reactivex.rxjava3.core.Maybe

/**
 * The store's install referrer: one value when the store gives it, empty when it has none to give
 * (or it was read already).
 */
interface InstallReferrerDataSource {
    fun requestInstallReferrerData(): Maybe<InstallReferrerData>
}

/** The name AvApp and InstallReferrerTracker give the referrer source. */
typealias InstallReferrerRepository2 = InstallReferrerDataSource
