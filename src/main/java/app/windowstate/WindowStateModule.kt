package app.windowstate

import app.activity.WindowStateRepository

object WindowStateModule {
    /**
     * No part of the app reads the multi-window or picture-in-picture state that the host activity
     * reports, so the repository keeps none of it.
     */
    @JvmStatic
    fun windowStateRepository(): WindowStateRepository = IgnoredWindowState
}

internal object IgnoredWindowState : WindowStateRepository {
    override fun onMultiWindowChanged(isInMultiWindowMode: Boolean) = Unit

    override fun onPipModeChanged(isInPictureInPictureMode: Boolean) = Unit
}
