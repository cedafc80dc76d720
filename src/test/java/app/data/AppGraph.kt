package app.data

import app.inject.AppComponent
import app.inject.SwitchingProvider3
import com.anchorfree.ultraav.AvApp
import dagger.android.DispatchingAndroidInjector

/** The graph the started app built and injected itself from (AvApp keeps only its injector map). */
object AppGraph {
    fun of(app: AvApp): AppComponent {
        val factories = DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories")
            .apply { isAccessible = true }.get(app.dispatchingAndroidInjector) as Map<*, *>
        return factories.values.filterIsInstance<SwitchingProvider3>().first { it.delegate is AppComponent }.delegate as AppComponent
    }
}
