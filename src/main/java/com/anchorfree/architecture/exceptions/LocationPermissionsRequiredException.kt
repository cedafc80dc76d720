package com.anchorfree.architecture.exceptions

import wifi.wifiScanPermissions

/**
 * Permissions are joined with ", ", giving "msg : A, B permissions required".
 */
class LocationPermissionsRequiredException(message: String) : IllegalStateException(
    "$message : ${wifiScanPermissions.joinToString()} permissions required"
)
