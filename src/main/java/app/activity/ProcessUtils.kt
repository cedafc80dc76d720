/*
 * Returns true only when the current pid's process name equals the package name. Finding no match
 * yields false.
 */
package app.activity

import android.app.ActivityManager
import android.content.Context

fun Context.isMainProcess(): Boolean {
    val pid = android.os.Process.myPid()
    val runningApps = (this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.runningAppProcesses
    val processName = runningApps?.find { it.pid == pid }?.processName ?: ""
    return this.packageName == processName
}
