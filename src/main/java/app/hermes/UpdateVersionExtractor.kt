/*
 * Lazily built function returning an UpdateConfig2's available update version.
 */
package app.hermes

import app.model.UpdateConfig2
import io.reactivex.rxjava3.functions.Function

internal val UpdateVersionExtractor by lazy {
    Function<UpdateConfig2, Int> { it.getUpdateAvailableVersion() }
}
