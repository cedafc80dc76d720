/*
 * Deletes the event's whitelist entry through the view model's repository. It returns the
 * completable so that flatMapCompletable subscribes to and runs each removal.
 */
package app.safebrowsing6

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class RemoveWhitelistEntryMapper(private val transformer: NorneZoViewModel) :
    Function<WhitelistItemRemoveUiEvent, CompletableSource> {

    override fun apply(it: WhitelistItemRemoveUiEvent): CompletableSource {
        return transformer.whitelistUseCase.removeEntryFromWhitelist(it.entry)
    }
}
