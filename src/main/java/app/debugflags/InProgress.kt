package app.debugflags

import app.appinfo.AppInfo

data class InProgress(val percent: Int, val item: AppInfo) : ScanState(), AppInfo by item {
    companion object {
        /**
         * Sets percent to 99 whatever its current value; item is kept.
         */
        @JvmStatic
        fun capPercent(progress: InProgress) = progress.copy(percent = 99)
    }
}
