/*
 * Finds an injector for a Conductor controller and injects it. The search order is the nearest
 * ancestor controller that provides one, then the host activity, then its application, then the
 * controller itself. The chosen injector's controllerInjector() supplies the object that does the
 * injection. Finding no injector, or getting null from controllerInjector(), throws.
 */
package talravik

import android.app.Activity
import android.app.Application
import com.bluelinelabs.conductor.Controller

object ControllerInjector {

    @JvmStatic
    fun inject(controller: Controller) {
        if (controller == null) {
            throw NullPointerException("Null controller")
        }
        // Example: a child controller whose parent implements HasControllerInjector uses the
        // parent, even when the activity also provides an injector.
        val injector: HasControllerInjector = fromParent(controller.parentController) ?: when {
            controller.activity is HasControllerInjector -> {
                fromActivity(controller.activity!!)
            }

            // This branch is reached when the activity is null or does not implement the
            // interface; a null activity skips to the controller's own check.
            controller.activity != null && controller.activity!!.application is HasControllerInjector -> {
                fromApplication(controller.activity!!.application)
            }

            controller is HasControllerInjector -> {
                controller
            }

            else -> {
                throw IllegalArgumentException("No injector was found for " + controller.javaClass.canonicalName)
            }
        }

        // The error message names the injector's class, so a binding that returns null can be
        // traced to its source.
        val controllerInjector = injector.controllerInjector() ?: throw NullPointerException("${injector.javaClass.canonicalName}.controllerInjector() returned null")
        controllerInjector.inject(controller)
    }

    // Walks up the parent chain and returns the first controller that provides an injector.
    private fun fromParent(parentController: Controller?): HasControllerInjector? {
        var hasControllerInjector: Controller? = parentController
        while (hasControllerInjector != null) {
            if (hasControllerInjector is HasControllerInjector) {
                return hasControllerInjector
            }
            hasControllerInjector = hasControllerInjector.parentController
        }

        return null
    }

    private fun fromActivity(activity: Activity): HasControllerInjector {
        return activity as HasControllerInjector
    }

    private fun fromApplication(application: Application): HasControllerInjector {
        return application as HasControllerInjector
    }
}
