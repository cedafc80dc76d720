package app.permissions

import resultstate.SerializableModel

/** Whether the app has been given storage (all-files) access. */
data class PermissionsUiData(val isGranted: Boolean) : SerializableModel

/** The storage-permission screen's data under the name the screen gives it. */
typealias PermissionState = PermissionsUiData
