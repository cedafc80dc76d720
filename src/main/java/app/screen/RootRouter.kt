package app.screen

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router

/** The router of the activity that hosts this controller, under its nesting of child routers. */
val Controller.rootRouter: Router
    get() = getRootRouter()
