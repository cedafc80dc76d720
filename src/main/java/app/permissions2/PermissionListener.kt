package app.permissions2

/**
 * A screen that opens the storage-permission screen and goes on once access is granted (the
 * dashboard, which then starts the scan).
 */
interface PermissionListener

/** The same listener under the name the dashboard implements. */
typealias PermissionsListener = PermissionListener
