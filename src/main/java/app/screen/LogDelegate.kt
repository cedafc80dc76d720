/*
 * Extension functions pass a message, with the receiving DelegatingLoggable, to the LogHelper
 * method of the same level; being inline, each call expands at its call site.
 */
package app.screen

import app.logging.LogHelper

inline fun DelegatingLoggable.w(message: String) {
    LogHelper.w(this, message)
}

inline fun DelegatingLoggable.i(message: String) {
    LogHelper.i(this, message)
}

inline fun DelegatingLoggable.v(message: String) {
    LogHelper.v(this, message)
}

inline fun DelegatingLoggable.d(message: String) {
    LogHelper.d(this, message)
}

inline fun DelegatingLoggable.wtf(message: String) {
    LogHelper.wtf(this, message)
}
