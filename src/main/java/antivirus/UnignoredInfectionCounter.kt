/*
 * Returns a copy of the last scan result whose initiallyFoundThreatsCount is the number of its
 * infections whose path matches no ignored threat's file path.
 */
package antivirus

import app.debugflags.IgnoredThreat
import app.scan4.ScanResult
import io.reactivex.rxjava3.functions.Function

internal class UnignoredInfectionCounter(
    val lastScanResult: ScanResult
) : Function<List<IgnoredThreat>, ScanResult> {

    override fun apply(ignoredThreats: List<IgnoredThreat>): ScanResult {
        val foundInfections = lastScanResult.foundInfections
        var unignoredInfectionsFound = 0

        for (infection in foundInfections) {
            // For example, infections at /a and /b with one ignored threat at /a give a count of
            // 1; an empty ignored list counts every infection.
            val filtered = ignoredThreats.none {
                it.threat.filePath == infection.path
            }

            if (filtered) {
                unignoredInfectionsFound += 1

                // The count goes negative only by wrapping past Int.MAX_VALUE, which then raises
                // ArithmeticException.
                if (unignoredInfectionsFound < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
        }

        return lastScanResult.copy(initiallyFoundThreatsCount = unignoredInfectionsFound)
    }
}
