package com.bluelinelabs.conductor

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import routing.RouterInstaller
import routing.Threads

object d_2 {
    @JvmStatic
    fun attachRouter(activity: Activity, container: ViewGroup, savedInstanceState: Bundle?): Router {
        // Must be called on the main thread.
        Threads.ensureMainThread()
        // Returns the container's router, rebinding it when needed.
        return RouterInstaller.install(activity).getRouter(container, savedInstanceState).also { it.rebindIfNeeded() }
    }
}
