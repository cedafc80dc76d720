/*
 * Stores each received ObservableProperties on the owning TrackingManager, replacing the previous
 * snapshot.
 */
package app.di2

import io.reactivex.rxjava3.functions.Consumer

class ObservablePropertiesConsumer(private val owner: TrackingManager) : Consumer<ObservableProperties> {
    override fun accept(it: ObservableProperties) {
        owner.observableProperties = it
    }
}
