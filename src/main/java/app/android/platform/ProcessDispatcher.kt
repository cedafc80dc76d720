package app.android.platform

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.process.ProcessHelper

/**
 * Tells the app's processes apart by name: the main process has the package name, the VPN process
 * the ":vpn" suffix. The runFor methods run their block at once when the current process is of
 * that kind (app/process/ProcessGuard.kt).
 */
open class ProcessDispatcher(private val context: Context) : ProcessHelper {

    override fun getCurrentProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.let { return it }
        }
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return manager?.runningAppProcesses?.find { it.pid == pid }?.processName ?: ""
    }

    fun isMainProcess(): Boolean = currentProcessName == context.packageName

    fun isVpnProcess(): Boolean = currentProcessName == context.packageName + VPN_PROCESS_SUFFIX

    override fun runForMainProcess(block: () -> Unit) = app.process.runForMainProcess(this, block)

    override fun runForNotMainProcess(block: () -> Unit) = app.process.runForNotMainProcess(this, block)

    override fun runForVpnProcess(block: () -> Unit) = app.process.runForVpnProcess(this, block)

    companion object {
        const val VPN_PROCESS_SUFFIX = ":vpn"
    }
}
