/*
 * A ScanState for a running scan. AppInfo calls are delegated to item, except isScanning and
 * isProgressVisible, which both always return true.
 */
package app.debugflags

import app.appinfo.AppInfo

data class InProgress(val percent: Int, val item: AppInfo) : ScanState(), AppInfo by item {
    override fun isScanning(): Boolean = true

    override val isProgressVisible: Boolean
        get() = true

    companion object {
        /**
         * Returns a copy with percent set to 99 whatever the input (40 becomes 99), with item
         * unchanged.
         */
        @JvmStatic
        fun capPercent(progress: InProgress) = progress.copy(percent = 99)
    }
}
