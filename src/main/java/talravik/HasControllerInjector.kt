package talravik

import dagger.android.AndroidInjector

/**
 * An activity, application or parent controller that injects the controllers it hosts.
 */
interface HasControllerInjector {
    fun controllerInjector(): AndroidInjector<Any>?
}
