/*
 * Collects the package name of each URL resolver into an array, keeping iteration order and
 * duplicates.
 */
package safebrowsing2

import app.safebrowsing.BrowserUrlResolver

internal fun Collection<BrowserUrlResolver>.getPackageNames(): Array<String> {
    return map { it.getPackageName() }.toTypedArray()
}
