package app.permissions

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.Environment

/**
 * The permission states that tracked events carry in their flags: storage access for scanning
 * (android_fg_permission), installs from unknown sources and the VPN consent.
 */
class AndroidPermissions(private val app: Application) {

    fun isSecurityPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            app.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

    fun isUnknownSourcesEnabled(): Boolean = app.packageManager.canRequestPackageInstalls()

    fun isVpnPermissionGranted(): Boolean = VpnService.prepare(app) == null
}
