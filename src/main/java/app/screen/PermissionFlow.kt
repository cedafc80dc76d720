/*
 * Walks a fixed list of permissions one at a time through the controller and reports one true or
 * false to the listener given at start. startGrandPermissionFlow asks for the first entry. Each
 * grant, whether already held or reported through processPermissionResult, calls
 * requestNextPermission, which asks for the following entry or reports true after the last.
 */
package app.screen

import android.content.pm.PackageManager

class PermissionFlow(
    val requestCode: Int,
    private val permissions: List<String>,
    private val controller: BaseView<*, *, *>
) {

    /**
     * Results are dropped until startGrandPermissionFlow sets a listener.
     */
    private var onResult: (Boolean) -> Unit = BooleanResultIgnorer.IGNORE

    fun requestNextPermission(currentPermission: String) {
        // indexOf gives -1 for a permission not in the list, so the walk then restarts at index 0.
        val nextPermissionIndex = permissions.indexOf(currentPermission) + 1
        if (nextPermissionIndex > permissions.lastIndex) {
            onResult(true)
        } else {
            controller.askForPermission(
                permissions[nextPermissionIndex],
                requestCode,
                onGrantedAction = { requestNextPermission(permissions[nextPermissionIndex]) }
            )
        }
    }

    fun allPermissionsGranted(): Boolean {
        return controller.areAllPermissionsGranted(*permissions.toTypedArray())
    }

    fun processPermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (this.requestCode == requestCode) {
            // Any result other than granted makes this false; an empty grantResults counts as
            // granted.
            var isGranted = true
            for (i in grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) isGranted = false
            }

            if (isGranted) {
                // Continues after the first permission the system reported; with an empty array
                // the listener is not called.
                if (permissions.isNotEmpty()) requestNextPermission(permissions.first())
            } else {
                onResult(false)
            }
        }
    }

    fun startGrandPermissionFlow(listener: (Boolean) -> Unit) {
        onResult = listener
        // With an empty list the listener is never called.
        if (permissions.isNotEmpty()) {
            controller.askForPermission(
                permissions[0],
                requestCode,
                onGrantedAction = { requestNextPermission(permissions[0]) })
        }
    }
}
