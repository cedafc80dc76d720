/*
 * Throws when storage access is missing for the running Android version, and returns normally
 * otherwise.
 */
package antivirus

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Environment
import app.ui.isPermissionGrantedOrThrow
import com.anchorfree.errors.PermissionNotGrantedException
import crypto.PermissionChecker

internal class StoragePermissionChecker(
    private val context: Context
) : PermissionChecker {

    override fun isGrantedOrThrow(permission: String) {
        return context.isPermissionGrantedOrThrow(permission)
    }

    override fun checkStoragePermissions() {
        // On Android R and above, only the all-files manager grant is checked, as reported by
        // Environment.isExternalStorageManager.
        if (isAndroidROrAbove()) {
            if (!Environment.isExternalStorageManager()) {
                throw PermissionNotGrantedException("External storage manager")
            }
        } else {
            // Write is checked before read, so it is the one reported when both are missing.
            isGrantedOrThrow(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            isGrantedOrThrow(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    @Suppress("MagicNumber")
    fun isAndroidROrAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
