/*
 * Attaches a Router to an activity's container through the lifecycle handler installed on that
 * activity. It must run on the main thread, and rebinds the router if needed.
 */
package com.bluelinelabs.conductor

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.bluelinelabs.conductor.internal.LifecycleHandler
import com.bluelinelabs.conductor.internal.ThreadUtils

object d_2 {
    @JvmStatic
    fun attachRouter(activity: Activity, container: ViewGroup, savedInstanceState: Bundle?): Router {
        ThreadUtils.ensureMainThread()
        return LifecycleHandler.install(activity).getRouter(container, savedInstanceState).also { it.rebindIfNeeded() }
    }
}
