/*
 * IllegalStateException whose message adds the comma-joined result of getWifiScanPermissions, read
 * at construction, after the caller's text.
 */
package com.anchorfree.architecture.exceptions

import wifi.getWifiScanPermissions

class LocationPermissionsRequiredException(message: String) : IllegalStateException(
    "$message : ${getWifiScanPermissions().joinToString()} permissions required"
)
