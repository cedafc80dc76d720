package app.screen

import app.logging.Logger

/**
 * A [Logger] whose levels the inline helpers in LogDelegate.kt send through LogHelper.
 */
interface DelegatingLoggable : Logger
