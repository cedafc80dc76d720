package app.splash

import resultstate.SerializableModel

/**
 * The splash placeholder's only data: it tells that the user refresh has run (SplashRefreshTransformer
 * emits it once, whether the refresh worked or not).
 */
object SplashUiData : SerializableModel

/** The data type under the name PlaceholderController gives it. */
typealias PlaceholderData = SplashUiData
