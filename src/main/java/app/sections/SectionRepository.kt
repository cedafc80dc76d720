/*
 * Adapts a coroutine-based section repository to RxJava 3. One-shot lookups become Singles through
 * rxSingleFixed, and section flows become Observables. Every method casts the injected source to
 * HermesConfigRepository, so any other implementation fails at that cast.
 */
package app.sections

import app.data.ConfigSection
import app.data.HermesConfigRepository
import app.data.SectionList
import app.ui.rxSingleFixed
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.asObservable

class SectionRepository(private val source: app.data.SectionRepository) {

    fun fetchSections(
        sectionDescriptors: List<ConfigSection>,
        sectionId: String?,
        includeHidden: Boolean,
    ): Single<SectionList> {
        return rxSingleFixed { (source as HermesConfigRepository).fetchSections(sectionDescriptors, sectionId, includeHidden) }
    }

    fun getSectionId(sectionDescriptor:ConfigSection): Single<String> {
        return rxSingleFixed { (source as HermesConfigRepository).getSectionId(sectionDescriptor) }
    }

    fun <T : Any> getSectionObservable(section:ConfigSection): Observable<T> {
        // asObservable starts collecting the flow only on subscription and collects it separately
        // for each subscriber; disposing the subscription cancels that collection.
        return (source as HermesConfigRepository).getSectionFlow<T>(section).asObservable()
    }

    fun getSectionsObservable(sections: List<ConfigSection>): Observable<SectionList> {
        return (source as HermesConfigRepository).getSectionsFlow(sections).asObservable()
    }
}
