package app.screen

import app.logging.LogHelper

/**
 * Logs through Timber at every level after [uprootAll] has set the implementer's tag.
 */
interface Loggable : DelegatingLoggable {
    override fun d(message: String) = LogHelper.d(this, message)
    override fun i(message: String) = LogHelper.i(this, message)
    override fun v(message: String) = LogHelper.v(this, message)
    override fun w(message: String) = LogHelper.w(this, message)
    override fun wtf(message: String) = LogHelper.wtf(this, message)
}
