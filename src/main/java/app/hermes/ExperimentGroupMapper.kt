/*
 * Turns fetched experiments into a map from experiment key to group, drops keys the repository
 * does not list as active, and resolves each group name through ExperimentSource.
 */
package app.hermes

import app.features.ExperimentSource
import app.ui.state.ProgressState
import com.anchorfree.hermes.data.dto.Experiments
import io.reactivex.rxjava3.functions.Function

internal class ExperimentGroupMapper(
    private val repository: HermesExperimentsRepository
) : Function<Experiments, Map<String, ProgressState>> {

    override fun apply(experiments: Experiments): Map<String, ProgressState> {
        // A null experiments map yields an empty map.
        return experiments.experimentsMap?.let { experimentsMap ->
            experimentsMap.filter { repository.activeExperiments.experimentKeys.contains(it.key) }
                .mapValues { ExperimentSource.getExperimentGroupByName(it.value) }
        } ?: emptyMap()
    }
}
