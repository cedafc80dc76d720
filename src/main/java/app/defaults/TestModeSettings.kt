package app.defaults

import defaults.NoneState

/**
 * The test mode of this run: always a normal run, nothing here switches to UI test mode.
 */
object TestModeSettings {
    val testMode: NoneState = NoneState.NONE
}
