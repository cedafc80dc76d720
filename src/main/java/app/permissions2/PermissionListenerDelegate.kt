/*
 * A read-only property delegate that finds a PermissionListener once and caches it. The target
 * controller of targetFragment is tried first, then the nearest ancestor of fragment that
 * implements the listener, then targetFragment's activity; if none match, an IllegalStateException
 * is thrown.
 */
package app.permissions2

import kotlin.properties.ReadOnlyProperty
import com.bluelinelabs.conductor.Controller
import kotlin.reflect.KProperty

class PermissionListenerDelegate(
    fragment: Controller,
    targetFragment: Controller
) : ReadOnlyProperty<Controller, PermissionListener> {

    /**
     * lazy defers the search to the first read, so the target and parents must be set by then; a
     * thrown exception is not cached, and the search reruns on the next read.
     */
    private val value by lazy { findListener(fragment, targetFragment) }

    override fun getValue(
        thisRef: Controller,
        property: KProperty<*>
    ): PermissionListener = value

    private fun findListener(fragment: Controller, targetFragment: Controller): PermissionListener {

        // Walk up the parent chain until a controller implementing the listener is found
        var parent: Controller? = fragment.getParentController()

        while (parent != null && parent !is PermissionListener) {
            parent = parent.getParentController()
        }
        val listener: PermissionListener? = targetFragment.getTargetController() as? PermissionListener
            ?: parent as? PermissionListener
            ?: targetFragment.getActivity() as? PermissionListener

        if (listener != null) {
            return listener
        } else {
            throw IllegalStateException("Can't find listener delegate ${PermissionListener::class.java.name} for ${fragment::class.java.name}")
        }
    }
}
