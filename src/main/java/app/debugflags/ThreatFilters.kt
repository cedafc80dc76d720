package app.debugflags

import io.reactivex.rxjava3.core.Observable

object ThreatFilters {
    /**
     * Creates an Observable that emits whether there are any ignored threats in the repository
     * @param source Repository from which to get the threat stream
     * @return Observable that emits true when there are ignored threats, false otherwise
     */
    @JvmStatic
    fun hasIgnoredThreatsStream(source: IgnoredThreatsSource): Observable<Boolean> {
        // distinctUntilChanged drops repeats, so subscribers see only changes between true and
        // false, not every list update.
        return source.ignoredThreatsStream()
            .map(NonEmptyListMapper)
            .distinctUntilChanged()
    }
}
