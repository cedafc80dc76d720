/*
 * RxJava function that ignores the SectionList it is given and returns the live Experiments
 * section stream from the repository's hermes source, so it can switch a section flow over to
 * experiments.
 */
package app.hermes

import app.data.ExperimentsSection
import app.data.SectionList
import com.anchorfree.hermes.data.dto.Experiments
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ExperimentsSource(
    private val repository: HermesExperimentsRepository
) : Function<SectionList, ObservableSource<out Experiments>> {
    override fun apply(sections: SectionList): ObservableSource<out Experiments> =
        repository.hermes.getSectionObservable(ExperimentsSection.INSTANCE)
}
