/*
 * Maps the supported browser list into resolvers for the browsers that are installed, using
 * InstalledBrowsersMapper.
 */
package safebrowsing2

import android.content.Context
import app.safebrowsing.BrowserDetectorsProvider
import app.safebrowsing.BrowserUrlResolver
import io.reactivex.rxjava3.core.Observable
import safebrowsing.SupportedBrowsers

class SupportedBrowserDetectorsRepositoryImpl(
    private val dataSource: SupportedBrowsers,
    private val context: Context) : BrowserDetectorsProvider {

    override fun supportedBrowserDetectorsStream(): Observable<Set<BrowserUrlResolver>> =
        dataSource.getSupportedBrowsers()
            .map(InstalledBrowsersMapper(this))
            .toObservable()

    fun getContext(): Context = context

}
