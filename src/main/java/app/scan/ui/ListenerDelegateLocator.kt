/*
 * Finds the ScanController a controller should report to. It tries the target controller's own
 * target first, then the nearest ScanController ancestor, then the target controller's activity.
 * It throws IllegalStateException when none of these is a ScanController.
 */
package app.scan.ui

import com.bluelinelabs.conductor.Controller

class ListenerDelegateLocator(
    private val controller: Controller,
    private val targetController: Controller
) : () -> ScanController {
    override fun invoke(): ScanController {
        var parent = controller.parentController
        var isParentDelegateFound = parent is ScanController

        // Climbs parentController links until it reaches a ScanController or the chain ends in
        // null.
        while (!isParentDelegateFound && parent != null) {
            parent = parent.parentController
            isParentDelegateFound = parent is ScanController
        }

        val delegate = (targetController.targetController as? ScanController)
            ?: (parent as? ScanController)
            ?: (targetController.activity as? ScanController)

        return delegate ?: throw IllegalStateException(
            "Can't find listener delegate ${ScanController::class.java.name} for ${controller.javaClass.name}"
        )
    }
}
