/*
 * Key selector for groupBy that returns the message itself, so grouping follows LogMessage
 * equality; one shared instance serves every call.
 */
package app.logging

import io.reactivex.rxjava3.functions.Function

internal class LogMessageIdentityFunction private constructor() : Function<LogMessage, LogMessage> {

    override fun apply(it: LogMessage): LogMessage {
        return it
    }

    companion object {
        val instance: Function<LogMessage, LogMessage> = LogMessageIdentityFunction()
    }

}
