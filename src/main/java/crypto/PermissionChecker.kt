package crypto

import com.anchorfree.errors.PermissionNotGrantedException

/**
 * Checks runtime permissions by throwing PermissionNotGrantedException for a missing one.
 */
interface PermissionChecker {
    @Throws(PermissionNotGrantedException::class)
    fun isGrantedOrThrow(permission: String)

    /**
     * Returns normally only when the scanner may read the device's storage.
     */
    @Throws(PermissionNotGrantedException::class)
    fun checkStoragePermissions()
}
