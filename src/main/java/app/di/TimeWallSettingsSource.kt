/*
 * Turns the Loader's Flow of ParcelableModel results into an RxJava Observable, so Rx callers can
 * use it as a ResultLoader.
 */
package app.di

import app.config.Loader
import app.loading.ResultLoader
import app.product.ParcelableModel
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable

class TimeWallSettingsSource(private val source: Loader) : ResultLoader {

    override fun load(): Observable<ParcelableModel> =
        @Suppress("UNCHECKED_CAST") (source.load() as Flow<ParcelableModel>).asObservable()
}
