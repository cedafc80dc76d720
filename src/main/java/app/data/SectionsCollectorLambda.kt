/*
 * Subscribes to the flow of every registered section and discards the values into a no-op emitter.
 * Any Throwable, including cancellation, ends the collection silently.
 */
package app.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the flow of all sections; any failure is ignored.
 */
suspend fun CoroutineScope.SectionsCollectorLambda(owner: HermesDaemon): Unit = try {
    val repository = owner.hermes as HermesConfigRepository
    val allSections = SectionRegistry.getAllSections()
    val configFlow = repository.getSectionsFlow(allSections)
    val emitter: FlowCollector<Any?> = NoOpEmitter.INSTANCE as FlowCollector<Any?>
    configFlow.collect(emitter)
} catch (t: Throwable) {
}
