/*
 * Runs a block only in a chosen kind of process, asking ProcessDispatcher whether the current one
 * is the main or the VPN process.
 */
package app.process

import app.android.platform.ProcessDispatcher

/**
 * 主进程门禁：仅当运行在主进程时执行 [block]。
 */
fun runForMainProcess(processHelper: ProcessHelper, block: () -> Unit) {
    // The cast throws ClassCastException unless processHelper is a ProcessDispatcher, and block
    // runs synchronously, at most once.
    if ((processHelper as ProcessDispatcher).isMainProcess()) {
        block()
    }
}

/**
 * 非主进程门禁：仅当运行在非主进程时执行 [block]。
 */
fun runForNotMainProcess(processHelper: ProcessHelper, block: () -> Unit) {
    if (!(processHelper as ProcessDispatcher).isMainProcess()) {
        block()
    }
}

/**
 * VPN 进程门禁：仅当运行在 VPN 进程时执行 [block]。
 */
fun runForVpnProcess(processHelper: ProcessHelper, block: () -> Unit) {
    if ((processHelper as ProcessDispatcher).isVpnProcess()) {
        block()
    }
}
