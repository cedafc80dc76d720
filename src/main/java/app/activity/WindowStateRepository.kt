package app.activity

/**
 * Told by the host activity when it enters or leaves multi-window and picture-in-picture mode.
 */
interface WindowStateRepository {
    fun onMultiWindowChanged(isInMultiWindowMode: Boolean)

    fun onPipModeChanged(isInPictureInPictureMode: Boolean)
}
