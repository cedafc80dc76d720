/*
 * Loader stub whose load() emits the single NoneParcelable value once, then completes.
 */
package app.loading

import app.product.NoneParcelable
import app.product.ParcelableModel
import io.reactivex.rxjava3.core.Observable

class ProcessedThreatsNotesSerializer : ResultLoader {
    override fun load(): Observable<ParcelableModel> {
        return Observable.just(NoneParcelable)
    }
}
