/*
 * Serves a ScanController as a read-only delegated property, looked up through
 * ListenerDelegateLocator on first read.
 */
package app.scan.ui

import com.bluelinelabs.conductor.Controller
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyControllerProperty(
    controller: Controller,
    targetController: Controller
) : ReadOnlyProperty<Controller, ScanController> {
    /**
     * The default synchronized lazy runs the locator at most once on success; if it throws, the
     * next read tries again.
     */
    private val lazyValue = lazy(
        ListenerDelegateLocator(
            controller,
            targetController
        )
    )

    override fun getValue(thisRef: Controller, property: KProperty<*>): ScanController {
        return lazyValue.value
    }
}
