package app.screen

import com.bluelinelabs.conductor.Controller
import tracking.source.UcrDispatcher

/**
 * What the injectors and trackers reach in a screen: its controller, args, event dispatcher, and
 * the lifecycle hooks the bases implement.
 */
interface ScreenHooks : ScreenDescriptor {
    val controller: Controller
    var ucr: UcrDispatcher

    fun detachLifecycleListener()

    fun trackBack()
}
