/*
 * Adds the debug HTTP headers, read once from the config manager at construction.
 */
package app.debug2

import debug.config.DebugConfigManager

class DebugHeadersInterceptor(debugPreferences: DebugConfigManager) :
        HeadersInterceptor(debugPreferences.getDebugHttpHeaders())
