/*
 * Five static helpers, one per Timber level (d, i, v, w and wtf), each calling uprootAll on the
 * given logger before passing the message to Timber's forest.
 */
package app.logging

import timber.log.Timber

/**
 * Helpers that call [Logger.uprootAll] on the given logger and then send the message through Timber.
 */
@Suppress("unused")
abstract class LogHelper constructor() {

    companion object {
        @JvmStatic
        fun d(logger: Logger, message: String) {
            logger.uprootAll()

            Timber.Forest.d(message)
        }

        @JvmStatic
        fun i(logger: Logger, message: String) {
            logger.uprootAll()

            Timber.Forest.i(message)
        }

        @JvmStatic
        fun v(logger: Logger, message: String) {
            logger.uprootAll()

            Timber.Forest.v(message)
        }

        @JvmStatic
        fun w(logger: Logger, message: String) {
            logger.uprootAll()

            Timber.Forest.w(message)
        }

        @JvmStatic
        fun wtf(logger: Logger, message: String) {
            logger.uprootAll()

            Timber.Forest.wtf(message)
        }
    }

}
